/*
 * Runnable holding order information from construction and passing it to U8SDK.placeOrder when
 * run.
 */
package com.u8.sdk.cocos2d;

import com.u8.sdk.U8SDK;

class U8JNIHelperPlaceOrder implements Runnable{
    final String orderInfo;

    U8JNIHelperPlaceOrder(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        U8SDK.getInstance().placeOrder(orderInfo);
    }
}
