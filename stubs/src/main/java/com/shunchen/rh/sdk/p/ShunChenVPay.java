// Stand-in for the channel's sign-in and pay SDK (a sign-in and billing service, not rebuilt):
// its billing. Every order it gets is logged under the tag "ShunChenVPay" and answered unpaid.
package com.shunchen.rh.sdk.p;

import android.util.Log;

import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.shunchen.rh.sdk.b.ShunChenChPayBean;
import com.shunchen.rh.sdk.b.ShunChenPayParamsBean;

public class ShunChenVPay {
    private static ShunChenVPay instance;

    public static ShunChenVPay getInstance() {
        if (instance == null) {
            instance = new ShunChenVPay();
        }
        return instance;
    }

    public void pay(ShunChenPayParamsBean bean) {
        ShunChenChPayBean result = new ShunChenChPayBean();
        Log.i("ShunChenVPay", "pay " + bean + ": " + result);
        ShunChenVSDK.getInstance().getOverallCall().onPayResult(result);
    }
}
