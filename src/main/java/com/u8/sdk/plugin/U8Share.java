/*
 * Keeps the share plugins loaded by init. On each share request it finds a public
 * share(ShareParams) on every plugin by reflection and invokes it, in list order.
 */
package com.u8.sdk.plugin;

import com.u8.sdk.PluginFactory;
import com.u8.sdk.ShareParams;
import com.u8.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that hands share requests to the share plugins, the type-3 entries of
 * plugin_config.json. Each plugin is called through its share(ShareParams) method.
 */
public class U8Share {
    private static U8Share instance;
    /**
     * Empty until init runs, so a share call made before init only logs.
     */
    private List<Object> plugins = new ArrayList<>();

    private U8Share() {
    }

    public static U8Share getInstance() {
        if (instance == null) {
            instance = new U8Share();
        }
        return instance;
    }

    public void init() {
        plugins = PluginFactory.getInstance().getPlugins(3);
    }

    public void share(ShareParams params) {
        if (plugins.isEmpty()) {
            LogUtil.e("no share plugin in plugin_config.json, nothing shared");
            return;
        }
        for (Object plugin : plugins) {
            try {
                // getMethod also finds an inherited public share. A plugin without one, or one
                // whose share throws, lands in the catch, and the loop still moves on to the next
                // plugin.
                plugin.getClass().getMethod("share", ShareParams.class).invoke(plugin, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
