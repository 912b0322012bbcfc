/*
 * Runnable that asks the user plugin singleton to log out.
 */
package com.u8.sdk.h5;

import com.u8.sdk.plugin.U8User;

class LogoutTask  implements Runnable{

    @Override
    public void run() {
        U8User.getInstance().logout();
    }
}
