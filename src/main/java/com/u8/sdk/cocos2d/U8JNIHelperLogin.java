/*
 * Runnable that keeps the login parameter string given at construction and passes it to
 * U8User.login when run.
 */
package com.u8.sdk.cocos2d;

import com.u8.sdk.plugin.U8User;

class U8JNIHelperLogin implements Runnable {
    U8JNIHelperLogin(String loginParams) {
        this.loginParams = loginParams;
    }

    final String loginParams;
    @Override
    public void run() {
        U8User.getInstance().login(loginParams);
    }
}
