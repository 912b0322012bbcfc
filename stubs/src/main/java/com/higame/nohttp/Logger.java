// Stand-in for the channel's network library logger (outside code, not rebuilt): it keeps the
// settings it is given.
package com.higame.nohttp;

public class Logger {
    static boolean debug;
    static String tag = "NoHttp";

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setTag(String logTag) {
        tag = logTag;
    }
}
