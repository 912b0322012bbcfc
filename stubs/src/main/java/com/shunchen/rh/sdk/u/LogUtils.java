// Stand-in for the channel's sign-in and pay SDK (a sign-in and billing service, not rebuilt):
// its log, under the tag "ShunChen".
package com.shunchen.rh.sdk.u;

import android.util.Log;

public class LogUtils {
    private static final LogUtils instance = new LogUtils();

    public static LogUtils getInstance() {
        return instance;
    }

    public void i(String msg) {
        Log.i("ShunChen", msg);
    }

    public void d(String msg) {
        Log.d("ShunChen", msg);
    }
}
