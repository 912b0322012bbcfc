/*
 * Runnable whose run body is empty, so executing it has no effect.
 */
package com.u8.sdk.cocos2d;

class U8JNIHelperNoOp implements Runnable{
    @Override
    public void run() {
    }
}
