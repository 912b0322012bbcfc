/*
 * Reads plugin and SDK settings from asset files and turns plugin entries into objects.
 * loadPluginInfo decodes plugin_config.json with getEData and stores the JSON array that
 * isSupportPlugin and getPlugins later scan. It must run first, or both methods see an empty list.
 * getSDKParams decodes game.json the same way, and getMetaData reads the manifest meta-data. One
 * shared instance, reached through getInstance, holds the plugin list.
 */
package com.u8.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.u8.sdk.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("UseSparseArrays")
public class PluginFactory {
    private static PluginFactory instance;
    /**
     * Starts empty and is replaced only by a successful parse in loadPluginInfo, so a failed parse
     * keeps the previous list.
     */
    private JSONArray supportedPlugins = new JSONArray();

    private PluginFactory() {
    }

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    /**
     * 判断是否是支持的插件
     */
    private boolean isSupportPlugin(int plugin) {

        // Scans the entries in order. An entry without an integer "type" is logged and skipped,
        // and the search goes on.
        for (int i = 0; i < supportedPlugins.length(); i++) {

            try {
                JSONObject pluginInfo = (JSONObject) supportedPlugins.get(i);

                int type = pluginInfo.getInt("type");

                if (type == plugin) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * XORs the UTF-8 bytes of msgStr with the key bytes and repeats the key as needed: with a
     * 3-byte key, message byte 4 uses key byte 1 (4 % 3). The result is decoded as UTF-8 again.
     * Null is returned only if the charset is unsupported. An empty key makes i % kk.length throw
     * ArithmeticException, and that exception is not caught here.
     */
    public static String xor(String msgStr, String key) {
        try {
            byte[] msg = msgStr.getBytes("UTF-8");
            byte[] kk = key.getBytes("UTF-8");

            byte[] bs = new byte[msg.length];
            for (int i = 0; i < msg.length; i++) {
                bs[i] = (byte) (msg[i] ^ kk[i % kk.length]);
            }
            return new String(bs, "UTF8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a key from the table, XORs the message with it the same way xor does, and strips the
     * "higame" marker when the decoded text starts with it. If the marker is absent, the input is
     * returned unchanged. Any exception yields null.
     */
    public String getEData(String message) {
        try {
            StringBuilder k2 = new StringBuilder();
            // key table placeholder
            byte[] table = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            // Each key char is the table byte minus 5 minus its index. For example, a byte of 40
            // at index 3 gives char 32.
            for (int i = 0; i < table.length; i++) {
                byte c1 = table[i];
                int i1 = c1 - 5;
                i1 = i1 - i;
                k2.append((char) i1);
            }

            String msgStr = message;
            String keyStr = k2.toString();

            byte[] msg = msgStr.getBytes(StandardCharsets.UTF_8);
            byte[] kk = keyStr.getBytes(StandardCharsets.UTF_8);

            byte[] bs = new byte[msg.length];
            for (int i = 0; i < msg.length; i++) {
                bs[i] = (byte) (msg[i] ^ kk[i % kk.length]);
            }
            String ret = new String(bs, StandardCharsets.UTF_8);

            // substring(0, 6) throws when the decoded text has fewer than six chars, and the catch
            // below turns that into null.
            String typeStr = ret.substring(0, 6);
            if (typeStr.equals("higame")) {
                return ret.substring(6);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return message;
    }

    /**
     * 获取Manifest中自定义的元数据
     */
    public Bundle getMetaData(Context context) {
        // Never returns null: a missing package and absent meta-data both give an empty Bundle.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null && info.metaData != null) {
                return info.metaData;
            }
        } catch (PackageManager.NameNotFoundException e1) {
        }
        return new Bundle();
    }

    /**
     * 获取指定类型的插件
     */
    public List<Object> getPlugins(int type) {

        // Builds one instance for each entry whose type matches, in array order. An entry that
        // fails any step is logged and left out, so the list may be empty but is never null.
        List<Object> plugins = new ArrayList<>();

        for (int i = 0; i < supportedPlugins.length(); i++) {

            try {
                JSONObject pluginInfo = (JSONObject) supportedPlugins.get(i);

                int pluginType = pluginInfo.getInt("type");

                if (pluginType != type) {
                    continue;
                }

                String pluginCls = pluginInfo.getString("name");

                LogUtil.d("class:" + pluginCls);
                Class<?> cls = Class.forName(pluginCls);

                Context context = U8SDK.getInstance().getContext();
                LogUtil.d("PluginFactory getPlugins getContext: " + context);

                // Each plugin class needs a constructor that takes an Activity. The context from
                // U8SDK is passed to it. If that context is not an Activity, the reflective call
                // throws and the entry is skipped.
                Constructor<?> ctor = cls.getDeclaredConstructor(Activity.class);
                Object plugin = ctor.newInstance(context);
                plugins.add(plugin);
            } catch (JSONException | ClassNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return plugins;
    }

    public SDKParams getSDKParams(Context context) {
        // A missing game.json gives default SDKParams. Otherwise the file text goes through
        // getEData before it is parsed.
        String assetFile = SDKTools.getAssetsFile(context, "game.json");
        if (assetFile == null) {
            LogUtil.e("fail to load game.json");
            return new SDKParams();
        }

        return new SDKParams(getEData(assetFile));
    }

    /**
     * 加载插件信息
     */
    public void loadPluginInfo(Context context) {
        String assetFile = SDKTools.getAssetsFile(context, "plugin_config.json");
        if (assetFile == null) {
            LogUtil.e("fail to load plugin_config.json");
            return;
        }

        try {
            // Must run before getPlugins. A parse error leaves supportedPlugins as it was.
            supportedPlugins = new JSONArray(getEData(assetFile));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
