/*
 * Has a single call, onSure; U8User.login calls it on a LoginCustomListener.
 */
package com.u8.sdk;

/**
 * Told when the player confirms the anti-addiction tip shown before login.
 */
public interface IOnAntiLoginTipListener {
    void onSure();
}
