/*
 * Holds at most one IUser and forwards each account call to it after a null check, so the SDK runs
 * without a channel user plugin. init must run before the calls do anything.
 */
package com.u8.sdk.plugin;

import com.u8.sdk.IUser;
import com.u8.sdk.PluginFactory;
import com.u8.sdk.UserExtraData;

import java.util.List;

/**
 * Singleton around the user plugin, the first type-1 entry of plugin_config.json. Without one,
 * the calls do nothing and the queries answer false or null.
 */
public class U8User {
    private static U8User instance;
    /**
     * null until init finds a type-1 entry; a later init that finds none keeps the plugin already
     * set.
     */
    private IUser plugin;

    private U8User() {
    }

    public static U8User getInstance() {
        if (instance == null) {
            instance = new U8User();
        }
        return instance;
    }

    public void init() {
        List<Object> plugins = PluginFactory.getInstance().getPlugins(1);
        if (plugins.size() > 0) {
            // Any further type-1 entries are ignored; an entry that is not an IUser throws
            // ClassCastException here.
            plugin = (IUser) plugins.get(0);
        }
    }

    public boolean isSupport(String method) {
        return plugin != null && plugin.isSupportMethod(method);
    }

    /**
     * The login runs once the anti-addiction tip is confirmed.
     */
    public void login(String param) {
        // A LoginCustomListener is built with this wrapper and the param, and its onSure is called
        // at once within this method.
        new LoginCustomListener(this, param).onSure();
    }

    public void loginCustom(String param) {
        if (plugin != null) {
            plugin.loginCustom(param);
        }
    }

    public void logout() {
        if (plugin != null) {
            plugin.logout();
        }
    }

    public void switchLogin() {
        if (plugin != null) {
            plugin.switchLogin();
        }
    }

    public void exit() {
        if (plugin != null) {
            plugin.exit();
        }
    }

    public void submitExtraData(UserExtraData extraData) {
        if (plugin != null) {
            plugin.submitExtraData(extraData);
        }
    }

    public String getValue(String key) {
        // null when there is no plugin, which makes U8SDK.getValue read game.json instead.
        return plugin == null ? null : plugin.getValue(key);
    }

    public boolean isFunctionSupported(int funcCode) {
        return plugin != null && plugin.isFunctionSupported(funcCode);
    }

    public void callFunction(int funcCode, String funcParams) {
        if (plugin != null) {
            plugin.callFunction(funcCode, funcParams);
        }
    }
}
