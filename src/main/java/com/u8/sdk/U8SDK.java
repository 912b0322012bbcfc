/*
 * Ties the game to the channel plugins. onAppCreate fills sdkParams and has PluginFactory load the
 * plugin list; init then asks PluginFactory for those plugins, so onAppCreate has to run first.
 * Game calls go out to U8User, U8Pay, U8Share and the general plugins. Results come back through
 * onCallback to the single U8SDKOnCallback, and activity events are copied to each registered
 * IActivityCallback.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.plugin.U8Share;
import com.u8.sdk.plugin.U8User;
import com.u8.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton at the centre of the SDK layer. The application hooks load game.json and the plugin
 * list; init(Activity) creates the plugins once. The activity's events go to every registered
 * IActivityCallback, and every result goes to the one U8SDKOnCallback that is set.
 */
public class U8SDK {
    /**
     * Created on the first getInstance call.
     */
    private static U8SDK instance;

    private Activity context;
    /**
     * Starts empty, so getAppID, getValue and the channel getters answer 0 or null before
     * onAppCreate runs.
     */
    private SDKParams sdkParams = new SDKParams();
    /**
     * null until onLoginResult runs; a later login replaces it.
     */
    private String sdkUserID;
    /**
     * Set only after every plugin has been created, so a second call to init() returns at once.
     */
    private boolean initSDK = false;
    /**
     * Becomes true only when queryServerConfig gets through its parsing.
     */
    private boolean serverConfig = false;
    private U8SDKOnCallback callback;
    /**
     * Never cleared. An object added twice is called twice for each event, and events go out in
     * the order the objects were added.
     */
    private final List<IActivityCallback> activityCallbacks = new ArrayList<>();
    /**
     * Filled once in init() and kept for the life of the singleton.
     */
    private final List<IGeneralPlugin> generalPlugins = new ArrayList<>();

    private U8SDK() {
    }

    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }
        return instance;
    }

    public void onAppAttachBaseContext(Application application, Context base) {
        LogUtil.d("onAppAttachBaseContext: " + application.getClass().getName());
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        LogUtil.d("onAppConfigurationChanged: " + newConfig);
    }

    /**
     * Loads game.json and plugin_config.json from the assets.
     */
    public void onAppCreate(Application application) {
        // Replaces the empty params built at construction with the values from game.json.
        sdkParams = PluginFactory.getInstance().getSDKParams(application);
        PluginFactory.getInstance().loadPluginInfo(application);
    }

    /**
     * Keeps the activity, connects the script bridge so that the plugins' first results reach the
     * scripts, then creates the plugins.
     */
    public void init(Activity activity) {
        // A repeat call swaps in the new activity and runs the bridge setup again, but init() then
        // returns early.
        this.context = activity;
        U8OnCallbackInitiatorH5.init();
        init();
    }

    /**
     * Creates the user, pay, share and general plugins; runs only once.
     */
    public void init() {
        if (initSDK) {
            return;
        }
        U8User.getInstance().init();
        U8Pay.getInstance().init();
        U8Share.getInstance().init();
        // A type-4 entry that is not an IGeneralPlugin throws ClassCastException here, before
        // initSDK is set.
        for (Object plugin : PluginFactory.getInstance().getPlugins(4)) {
            generalPlugins.add((IGeneralPlugin) plugin);
        }
        initSDK = true;
    }

    public boolean isInitSDK() {
        return initSDK;
    }

    public Activity getContext() {
        // null before init(Activity) runs.
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void runOnMainThread(Runnable runnable) {
        // post always queues the runnable, even when called on the main thread, so the caller
        // returns before the runnable runs.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void setOnCallback(U8SDKOnCallback callback) {
        this.callback = callback;
    }

    /**
     * Results that arrive before a callback is set are dropped.
     */
    public void onCallback(int callbackType, int resultCode, String data) {
        if (callback == null) {
            LogUtil.e("no callback set, result dropped: " + callbackType + "," + resultCode + "," + data);
            return;
        }
        callback.onCallback(callbackType, resultCode, data);
    }

    public void setActivityCallback(IActivityCallback activityCallback) {
        // Nothing is checked for duplicates or null.
        activityCallbacks.add(activityCallback);
    }

    /**
     * Keeps the channel's user id, tells the general plugins, and sends the game callback 1, 4
     * with {"user_id":..,"extension":..}.
     */
    public void onLoginResult(String suid, String extension) {
        this.sdkUserID = suid;
        for (IGeneralPlugin plugin : generalPlugins) {
            // The general plugins hear the login before the game callback fires. Each one gets
            // success true, the extension as token and the user id as account.
            plugin.onLogin(true, extension, suid);
        }
        JSONObject result = new JSONObject();
        try {
            result.put("user_id", suid);
            result.put("extension", extension);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example, suid "123" with extension "abc" gives {"user_id":"123","extension":"abc"}.
        // A null value leaves its key out of the object.
        onCallback(1, 4, result.toString());
    }

    public String getSDKUserID() {
        return sdkUserID;
    }

    /**
     * The user plugin's value when it has one, else the value of game.json.
     */
    public String getValue(String key) {
        String value = U8User.getInstance().getValue(key);
        // Only null falls back: a plugin answer of "" is returned as it is.
        return value != null ? value : sdkParams.getString(key);
    }

    public int getAppID() {
        // 0 when app_id is missing or is not a number.
        return sdkParams.getInt("app_id");
    }

    public String getMainChannel() {
        return sdkParams.getString("main_channel");
    }

    public String getSubChannel() {
        return sdkParams.getString("sub_channel");
    }

    public U8AppInfo getAppInfo() {
        U8AppInfo info = new U8AppInfo();
        info.setPlatform("android");
        info.setSystemVersion(Build.VERSION.RELEASE);
        info.setSystemModel(Build.MODEL);
        info.setSystemBrand(Build.BRAND);
        // Reads the activity kept by init(Activity); context is null before that call.
        PackageManager pm = context.getPackageManager();
        info.setAppPackage(context.getPackageName());
        info.setAppName(String.valueOf(pm.getApplicationLabel(context.getApplicationInfo())));
        try {
            // Flags 0 asks for no extra parts. If the package can't be found, the version and
            // install time stay unset and the rest of the info is still returned.
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            info.setAppVersion(packageInfo.versionName);
            info.setInstallTime(packageInfo.firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * True if the user, pay or any general plugin supports the function.
     */
    public boolean isFunctionSupported(int funcType) {
        // || stops at the first true, so once one plugin answers yes, the later plugins are not
        // asked.
        boolean supported = U8User.getInstance().isFunctionSupported(funcType)
                || U8Pay.getInstance().isFunctionSupported(funcType);
        for (IGeneralPlugin plugin : generalPlugins) {
            supported = supported || plugin.isFunctionSupported(funcType);
        }
        return supported;
    }

    /**
     * Every plugin gets the call, whatever its isFunctionSupported says.
     */
    public void callFunction(int funcType, String funcParams) {
        // The order is the user plugin, then pay, then the general plugins in load order.
        U8User.getInstance().callFunction(funcType, funcParams);
        U8Pay.getInstance().callFunction(funcType, funcParams);
        for (IGeneralPlugin plugin : generalPlugins) {
            plugin.callFunction(funcType, funcParams);
        }
    }

    /**
     * Every key but pay_type is required; a missing one is printed and nothing is paid.
     */
    public void placeOrder(String orderJson) {
        try {
            JSONObject order = new JSONObject(orderJson);
            PayParams params = new PayParams();
            // getString also returns a number as text; for example, "product_id":101 becomes
            // "101".
            params.setOrderID(order.getString("order_id"));
            params.setRealPrice(order.getDouble("real_price"));
            params.setProductId(order.getString("product_id"));
            params.setProductName(order.getString("product_name"));
            params.setProductDesc(order.getString("product_desc"));
            params.setRoleId(order.getString("role_id"));
            params.setRoleName(order.getString("role_name"));
            params.setRoleLevel(order.getString("role_level"));
            params.setServerId(order.getString("server_id"));
            params.setServerName(order.getString("server_name"));
            params.setVip(order.getString("vip"));
            // A missing or non-numeric pay_type gives 0.
            params.setPayType(order.optInt("pay_type"));
            U8Pay.getInstance().pay(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void submitExtraData(UserExtraData extraData) {
        // The user plugin goes first, then each general plugin, all with the same object.
        U8User.getInstance().submitExtraData(extraData);
        for (IGeneralPlugin plugin : generalPlugins) {
            plugin.submitExtraData(extraData);
        }
    }

    public boolean hasServerConfig() {
        return serverConfig;
    }

    /**
     * No SDK server is part of this project: the pay work types to keep are game.json's
     * pay_work_types, comma separated.
     */
    public void queryServerConfig() {
        List<Integer> works = new ArrayList<>();
        String workTypes = sdkParams.getString("pay_work_types");
        if (workTypes != null) {
            // For example, "1, 2" gives [1, 2], since trim drops the spaces. An empty entry, as in
            // "1,,2" or "", makes parseInt throw NumberFormatException out of the method, so
            // keepPlugin is not called and serverConfig stays false.
            for (String work : workTypes.split(",")) {
                works.add(Integer.parseInt(work.trim()));
            }
        }
        // A missing key passes an empty list.
        U8Pay.getInstance().keepPlugin(works);
        serverConfig = true;
    }

    public void onCreate() {
        // This forwarder and the ones below walk the list in order; an exception from one callback
        // skips the rest for that event.
        for (IActivityCallback activityCallback : activityCallbacks) {
            activityCallback.onCreate();
        }
    }

    public void onStart() {
        for (IActivityCallback activityCallback : activityCallbacks) {
            activityCallback.onStart();
        }
    }

    public void onRestart() {
        for (IActivityCallback activityCallback : activityCallbacks) {
            activityCallback.onRestart();
        }
    }

    public void onResume() {
        for (IActivityCallback activityCallback : activityCallbacks) {
            activityCallback.onResume();
        }
    }

    public void onPause() {
        for (IActivityCallback activityCallback : activityCallbacks) {
            activityCallback.onPause();
        }
    }

    public void onStop() {
        for (IActivityCallback activityCallback : activityCallbacks) {
            activityCallback.onStop();
        }
    }

    /**
     * activityCallbacks is not cleared here, so registrations outlive the activity.
     */
    public void onDestroy() {
        for (IActivityCallback activityCallback : activityCallbacks) {
            activityCallback.onDestroy();
        }
    }

    public void onNewIntent(Intent newIntent) {
        for (IActivityCallback activityCallback : activityCallbacks) {
            activityCallback.onNewIntent(newIntent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IActivityCallback activityCallback : activityCallbacks) {
            activityCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onBackPressed() {
        for (IActivityCallback activityCallback : activityCallbacks) {
            activityCallback.onBackPressed();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (IActivityCallback activityCallback : activityCallbacks) {
            activityCallback.onConfigurationChanged(newConfig);
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        for (IActivityCallback activityCallback : activityCallbacks) {
            activityCallback.onWindowFocusChanged(hasFocus);
        }
    }

    public void onAttachedToWindow() {
        for (IActivityCallback activityCallback : activityCallbacks) {
            activityCallback.onAttachedToWindow();
        }
    }

    public void onDetachedFromWindow() {
        for (IActivityCallback activityCallback : activityCallbacks) {
            activityCallback.onDetachedFromWindow();
        }
    }
}
