/*
 * Every method goes through the U8SDK singleton, so the SDK must be set up before scripts call in.
 * The queries read its state on the calling thread, and the actions wrap their argument in a task
 * for the main thread.
 */
package com.u8.sdk.h5;

import com.u8.sdk.U8SDK;

/**
 * Static entry points for the game's scripts. The queries read U8SDK at once; the actions post
 * their task to the main thread and return before it runs.
 */
public class U8H5Helper {

    public static int getAppID() {
        // 0 if game.json has no app_id.
        return U8SDK.getInstance().getAppID();
    }

    public static String getAppInfo() {
        // Needs init(Activity) to have run, because U8SDK.getAppInfo reads the kept activity.
        return U8SDK.getInstance().getAppInfo().toString();
    }

    public static String getMainChannel() {
        return U8SDK.getInstance().getMainChannel();
    }

    public static String getSubChannel() {
        return U8SDK.getInstance().getSubChannel();
    }

    public static String getUserID() {
        // null until a login result arrives through U8SDK.onLoginResult.
        return U8SDK.getInstance().getSDKUserID();
    }

    public static String getValue(String key) {
        return U8SDK.getInstance().getValue(key);
    }

    public static boolean isFunctionSupported(int funcType) {
        return U8SDK.getInstance().isFunctionSupported(funcType);
    }

    public static void login(String data) {
        U8SDK.getInstance().runOnMainThread(new LoginTask(data));
    }

    public static void logout(String data) {
        // The data argument is not passed on; the task is built without it.
        U8SDK.getInstance().runOnMainThread(new LogoutTask());
    }

    public static void switchAccount(String data) {
        // Ignores data in the same way.
        U8SDK.getInstance().runOnMainThread(new SwitchLoginTask());
    }

    public static void exit() {
        U8SDK.getInstance().runOnMainThread(new ExitTask());
    }

    public static void deal(String order) {
        // The order text is handed to the task without being parsed here.
        U8SDK.getInstance().runOnMainThread(new PlaceOrderTask(order));
    }

    public static void share(String data) {
        U8SDK.getInstance().runOnMainThread(new ShareTask(data));
    }

    public static void submitExtendData(String extra) {
        U8SDK.getInstance().runOnMainThread(new SubmitExtendDataTask(extra));
    }

    public static void callOtherFunction(String data) {
        U8SDK.getInstance().runOnMainThread(new CallFunctionTask(data));
    }
}
