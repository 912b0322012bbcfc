/*
 * U8SDK holds every general plugin and sends each login, role-data submission and function call to
 * all of them.
 */
package com.u8.sdk;

/**
 * A general plugin (ads, analytics), created by PluginFactory from a type-4 entry of
 * plugin_config.json. It hears logins, role data and function calls.
 */
public interface IGeneralPlugin {
    boolean isSupportMethod(String methodName);

    String getPluginDetails();

    boolean isFunctionSupported(int functionCode);

    void callFunction(int functionCode, String jsonObjParams);

    void test();

    /**
     * U8SDK.onLoginResult passes success as true, the extension as token and the channel user id
     * as account.
     */
    void onLogin(boolean success, String token, String account);

    void submitExtraData(UserExtraData extraData);
}
