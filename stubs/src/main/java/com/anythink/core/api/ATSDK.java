// Stand-in for the TopOn ad SDK (an ad service, not rebuilt): set-up calls, logged under the tag "ATSDK".
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class ATSDK {
    private static final String TAG = "ATSDK";

    public static void setNetworkLogDebug(boolean debug) {
        Log.i(TAG, "setNetworkLogDebug " + debug);
    }

    public static String getSDKVersionName() {
        // This stub always returns a fixed text, whereas TopOn returns its real SDK version name.
        return "stand-in";
    }

    public static void integrationChecking(Context context) {
        Log.i(TAG, "integrationChecking " + context.getPackageName());
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo(Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE);
    }

    public static void init(Context context, String appId, String appKey) {
        // This stub only logs the ids, unlike TopOn, which sets up its ad SDK with them.
        Log.i(TAG, "init appId " + appId + " appKey " + appKey);
    }
}
