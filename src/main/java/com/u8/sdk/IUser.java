/*
 * Declares the channel account calls that U8User forwards. U8User holds at most one implementation
 * and skips every call when it has none.
 */
package com.u8.sdk;

/**
 * A user plugin: the channel's sign-in, account and role-data calls. Created by PluginFactory
 * from the type-1 entry of plugin_config.json.
 */
public interface IUser {
    boolean isSupportMethod(String methodName);

    String getPluginDetails();

    void loginCustom(String param);

    void logout();

    void switchLogin();

    void exit();

    boolean showAccountCenter();

    void submitExtraData(UserExtraData extraData);

    /**
     * A null answer makes U8SDK.getValue fall back to game.json; any other answer wins, even an
     * empty string.
     */
    String getValue(String key);

    boolean isFunctionSupported(int funcCode);

    void callFunction(int funcCode, String funcParams);

    void queryAntiAddiction();

    void realNameRegister();
}
