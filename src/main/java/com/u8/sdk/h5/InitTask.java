/*
 * Runnable that starts initialization of the U8SDK singleton.
 */
package com.u8.sdk.h5;

import com.u8.sdk.U8SDK;

class InitTask implements Runnable{

    @Override
    public void run() {
        U8SDK.getInstance().init();
    }
}
