/*
 * Runnable that forwards its raw parameter string unchanged to the SDK's placeOrder call.
 */
package com.u8.sdk.h5;

import com.u8.sdk.U8SDK;

class PlaceOrderTask  implements Runnable{
    final String param;

    PlaceOrderTask(String param) {
        this.param = param;
    }

    @Override
    public void run() {
        U8SDK.getInstance().placeOrder(param);
    }
}
