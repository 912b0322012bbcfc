// Stand-in for the Cocos Creator engine's script bridge (outside code, not rebuilt). No script
// engine runs here: what the scripts would receive is logged under the tag "JsbBridge", and
// sendToNative is how the script side (the host driver, the tests) reaches the native callback.
package com.cocos.lib;

import android.util.Log;

public class JsbBridge {
    private static ICallback callback;

    public interface ICallback {
        void onScript(String arg0, String arg1);
    }

    public static void setCallback(ICallback cb) {
        callback = cb;
    }

    public static void sendToScript(String arg0) {
        Log.i("JsbBridge", arg0);
    }

    public static void sendToNative(String arg0, String arg1) {
        if (callback == null) {
            Log.w("JsbBridge", "no native callback set, dropped " + arg0);
            return;
        }
        callback.onScript(arg0, arg1);
    }
}
