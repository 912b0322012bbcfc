/*
 * Pay plugin that hands every pay request to ShunChenSDK, using the Activity given at
 * construction. It reports no optional methods or functions, and it ignores its work params and
 * function calls.
 */
package com.u8.sdk;

import android.app.Activity;

public class ShunChenPay implements IPay {

    private Activity context;

    public ShunChenPay(Activity context) {
        this.context = context;
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return false;
    }

    @Override
    public String getPluginDetails() {
        return null;
    }

    @Override
    public int getWorkType() {
        return 4;
    }

    @Override
    public void setWorkParams(String params) {

    }

    @Override
    public void pay(final PayParams payParams) {
        ShunChenSDK.getInstance().pay(context, payParams);
    }

    @Override
    public boolean isFunctionSupported(int funcCode) {
        return false;
    }

    @Override
    public void callFunction(int funcCode, String funcParams) {

    }
}
