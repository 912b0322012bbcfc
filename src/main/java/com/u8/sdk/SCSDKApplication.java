/*
 * Application class in which the ShunChen base application handles each lifecycle event first,
 * then passes it to U8SDK. In onCreate it also sets up NoHttp networking with debug logging off,
 * before U8SDK's own onAppCreate runs.
 */
package com.u8.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.higame.nohttp.Logger;
import com.higame.nohttp.NoHttp;
import com.shunchen.rh.sdk.a.ShunChenSApplication;

public class SCSDKApplication extends ShunChenSApplication {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        U8SDK.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        U8SDK.getInstance().onAppConfigurationChanged(this, newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.setDebug(false);
        Logger.setTag("HiGameSDK Network");
        NoHttp.initialize(this);
        U8SDK.getInstance().onAppCreate(this);
    }
}
