/*
 * Application class that loads MultiDex by reflection when it is present. It then forwards attach,
 * configuration change and create events to U8SDK, and sets up the NoHttp network library on
 * create.
 */
package com.u8.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.higame.nohttp.Logger;
import com.higame.nohttp.NoHttp;
import com.shunchen.rh.sdk.a.ShunChenSApplication;
import com.u8.sdk.utils.LogUtil;

import java.lang.reflect.Method;

public class U8Application extends ShunChenSApplication {
    @Override
    public void attachBaseContext(Context base) {
        try {
            // Reflection lets the app start without androidx multidex on the classpath. A missing
            // class is only logged, and startup continues.
            Class<?> clazz = Class.forName("androidx.multidex.MultiDex");
            Method method = clazz.getMethod("install", Context.class);
            method.invoke(null, base);
            method.invoke(null, base);
        }
        catch (Exception e) {
            LogUtil.e("NoClassFoundException MultiDex:" + e.getMessage());
            e.printStackTrace();
        }
        // The superclass attach runs after the MultiDex attempt and before the U8SDK hook.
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

        //启用网络功能
        Logger.setDebug(false);
        Logger.setTag("HiGameSDK Network");
        // The network library is initialized before U8SDK.onAppCreate runs.
        NoHttp.initialize(this);
        U8SDK.getInstance().onAppCreate(this);
    }
}
