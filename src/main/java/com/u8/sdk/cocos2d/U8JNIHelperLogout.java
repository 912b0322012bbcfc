/*
 * Runnable with no state whose run asks U8User to log out.
 */
package com.u8.sdk.cocos2d;

import com.u8.sdk.plugin.U8User;

class U8JNIHelperLogout implements Runnable {
    @Override
    public void run() {
        U8User.getInstance().logout();
    }
}
