/*
 * Runnable holding a function id and parameter string from construction, passed to
 * U8SDK.callFunction when run on whatever thread executes it.
 */
package com.u8.sdk.cocos2d;

import com.u8.sdk.U8SDK;

class U8JNIHelperCallFunction implements Runnable {
    final int functionId;
    final String params;

    U8JNIHelperCallFunction(int funcId, String params) {
        this.functionId = funcId;
        this.params = params;
    }

    @Override
    public void run() {
        U8SDK.getInstance().callFunction(functionId, params);
    }
}
