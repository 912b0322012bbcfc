// Stand-in for the channel's sign-in and pay SDK (a sign-in and billing service, not rebuilt):
// the callback through which the channel reports to the game.
package com.shunchen.rh.sdk.i;

import android.view.KeyEvent;

import com.shunchen.rh.sdk.b.ShunChenChPayBean;
import com.shunchen.rh.sdk.b.ShunChenLoginBean;

public interface IShunChenOverallCallInter {
    void onCallResult(int code, String json);

    void onLogout();

    void onAffirmQuit();

    void onCancelQuit();

    void onKeyDowns(int keyCode, KeyEvent event);

    void onSwitchoverAccount(String json);

    void onSwitchoverAccount();

    void onTruthResult(ShunChenLoginBean loginBean);

    void onPayResult(ShunChenChPayBean chPayBean);

    void onLoginCallResult(String msg);
}
