/*
 * Runnable with no state whose run asks U8User to exit.
 */
package com.u8.sdk.cocos2d;

import com.u8.sdk.plugin.U8User;

class U8JNIHelperExit  implements Runnable {
    @Override
    public void run() {
        U8User.getInstance().exit();
    }
}
