// Stand-in for the channel's network library (outside code, not rebuilt): nothing in this
// project sends requests through it, so initialize only logs.
package com.higame.nohttp;

import android.content.Context;
import android.util.Log;

public class NoHttp {
    public static void initialize(Context context) {
        Log.i(Logger.tag, "initialize, debug " + Logger.debug);
    }
}
