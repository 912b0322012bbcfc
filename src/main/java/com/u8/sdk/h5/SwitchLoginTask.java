/*
 * Runnable that asks the user plugin singleton to run its switchLogin.
 */
package com.u8.sdk.h5;

import com.u8.sdk.plugin.U8User;

class SwitchLoginTask implements Runnable{

    @Override
    public void run() {
        U8User.getInstance().switchLogin();
    }
}
