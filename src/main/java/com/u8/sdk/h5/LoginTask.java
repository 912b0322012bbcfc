/*
 * Runnable that passes its stored parameter string to the user plugin's login.
 */
package com.u8.sdk.h5;

import com.u8.sdk.plugin.U8User;

class LoginTask  implements Runnable{
    final String param;

    LoginTask(String param) {
        this.param = param;
    }

    @Override
    public void run() {
        U8User.getInstance().login(param);
    }
}
