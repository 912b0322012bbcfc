/*
 * U8SDK holds one receiver at a time; a later setOnCallback replaces the earlier one.
 */
package com.u8.sdk;

/**
 * Receives every result U8SDK reports: a callback type, a result code and the data as text.
 */
public abstract class U8SDKOnCallback {
    public abstract void onCallback(int callbackType, int resultCode, String data);
}
