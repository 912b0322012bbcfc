/*
 * Listener that, when onSure fires, calls loginCustom on the U8User singleton with the parameter
 * it stored.
 */
package com.u8.sdk.plugin;

import com.u8.sdk.IOnAntiLoginTipListener;

class LoginCustomListener implements IOnAntiLoginTipListener{
    final String param;

    /**
     * The U8User argument is not kept, because onSure reaches the singleton directly.
     */
    LoginCustomListener(U8User u8User, String param){
        this.param = param;
    }

    @Override
    public void onSure() {
        U8User.getInstance().loginCustom(param);
    }
}
