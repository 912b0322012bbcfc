/*
 * Declares what U8Pay needs from a pay plugin: a work type to match, its params and the pay call.
 */
package com.u8.sdk;

/**
 * A pay plugin, created by PluginFactory from a type-2 entry of plugin_config.json. U8Pay picks
 * the plugin whose work type equals the order's pay type.
 */
public interface IPay {
    boolean isSupportMethod(String methodName);

    String getPluginDetails();

    /**
     * Compared with PayParams.getPayType, which is 0 when the order has no pay_type.
     */
    int getWorkType();

    void setWorkParams(String params);

    void pay(PayParams payParams);

    boolean isFunctionSupported(int funcCode);

    void callFunction(int funcCode, String funcParams);
}
