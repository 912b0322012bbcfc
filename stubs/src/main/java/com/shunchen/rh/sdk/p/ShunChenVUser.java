// Stand-in for the channel's sign-in and pay SDK (a sign-in and billing service, not rebuilt):
// its account part. Sign-in answers with a guest account, made once per process, and a new token
// each time; switch-login reports the switch; exit asks to quit and reports it affirmed; role
// data is logged under the tag "ShunChenVUser".
package com.shunchen.rh.sdk.p;

import android.util.Log;

import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.shunchen.rh.sdk.b.ShunChenLoginBean;
import com.shunchen.rh.sdk.b.ShunChenUserExtraBean;

import java.util.Random;
import java.util.UUID;

public class ShunChenVUser {
    private static final String TAG = "ShunChenVUser";
    private static ShunChenVUser instance;
    private String guestSuid;

    public static ShunChenVUser getInstance() {
        if (instance == null) {
            instance = new ShunChenVUser();
        }
        return instance;
    }

    public void login() {
        if (guestSuid == null) {
            guestSuid = String.valueOf(100000 + new Random().nextInt(900000));
        }
        Log.i(TAG, "login as guest " + guestSuid);
        ShunChenVSDK.getInstance().getOverallCall().onTruthResult(
                new ShunChenLoginBean(true, guestSuid, "guest" + guestSuid, UUID.randomUUID().toString()));
    }

    public void switchLogin() {
        Log.i(TAG, "switchLogin");
        ShunChenVSDK.getInstance().getOverallCall().onSwitchoverAccount();
    }

    public void exit() {
        Log.i(TAG, "exit: quit the game? yes");
        ShunChenVSDK.getInstance().getOverallCall().onAffirmQuit();
    }

    public void submitExtraData(ShunChenUserExtraBean bean) {
        Log.i(TAG, "submitExtraData " + bean);
    }
}
