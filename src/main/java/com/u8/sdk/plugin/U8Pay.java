/*
 * Singleton that holds the IPay plugins PluginFactory returns for type 2 and routes pay requests,
 * function calls and capability queries across them. getInstance creates it lazily and runs init,
 * which loads the list once behind the isInit flag. keepPlugin and removePlugin can narrow the
 * list later, which changes which plugin pay picks. When more than one plugin remains and the SDK
 * has no server config yet, pay queries that config instead of paying.
 */
package com.u8.sdk.plugin;

import com.u8.sdk.IPay;
import com.u8.sdk.PayParams;
import com.u8.sdk.PluginFactory;
import com.u8.sdk.U8SDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class U8Pay {
    private static U8Pay instance;
    private List<IPay> plugins;
    private boolean isInit = false;
    
    private U8Pay(){}

    /**
     * init runs right after construction, so plugins is non-null before any other method on the
     * instance is used.
     */
    public static U8Pay getInstance() {
        if (instance == null) {
            instance = new U8Pay();
            instance.init();
        }
        return instance;
    }

    /**
     * Broadcasts the call to every loaded plugin in list order.
     */
    public void callFunction(int funcType, String funcParams) {
        for (int i = 0; i < plugins.size(); i++) {
            IPay plugin = plugins.get(i);
            plugin.callFunction(funcType, funcParams);
        }
    }

    public int getPluginCount() {
        return plugins.size();
    }

    /**
     * Plugins whose detail is null are skipped, so this list can be shorter than getPluginCount.
     */
    public List<String> getPluginsDetails() {
        List<String> details = new ArrayList<String>();
        for (int i = 0; i < plugins.size(); i++) {
            String detail = plugins.get(i).getPluginDetails();
            if (detail != null) {
                details.add(detail);
            }
        }
        return details;
    }

    /**
     * Position i in the array matches the plugin at index i of the current list.
     */
    public int[] getWorkTypes() {
        int[] works = new int[plugins.size()];
        for (int i = 0; i < plugins.size(); i++) {
            IPay plugin = plugins.get(i);
            works[i] = plugin.getWorkType();
        }

        return works;
    }

    /**
     * Serializes getWorkTypes as a JSON array; for example, plugins with work types 1 and 3 give
     * "[1,3]".
     */
    public String getWorkTypesData(){
        JSONArray jsonList = new JSONArray();
        int[] workTypes = this.getWorkTypes();
        for(int i = 0; i < workTypes.length; i++) {
            jsonList.put(workTypes[i]);
        }

        return jsonList.toString();
    }

    public void init() {
        if (this.isInit) {
            return;
        }

        this.isInit = true;
        this.plugins = new ArrayList<>();
        // Each object the factory returns for type 2 is cast to IPay as it is copied into a fresh
        // list.
        List<Object> payPlugins = PluginFactory.getInstance().getPlugins(2);
        for (int i = 0; i < payPlugins.size(); i++) {
            plugins.add((IPay) payPlugins.get(i));
        }
    }

    /**
     * Returns true at the first plugin that supports the function; false when none does or the
     * list is empty.
     */
    public boolean isFunctionSupported(int function) {
        boolean result = false;
        for (int i = 0; i < plugins.size(); i++) {
            IPay plugin = plugins.get(i);
            result = plugin.isFunctionSupported(function);
            if (result) {
                return result;
            }
        }

        return result;
    }

    /**
     * Same first-match search as isFunctionSupported, but by method name.
     */
    public boolean isSupport(String method) {
        boolean isSupport = false;
        for (int i = 0; i < plugins.size(); i++) {
            IPay plugin = plugins.get(i);
            isSupport = plugin.isSupportMethod(method);
            if (isSupport) {
                return isSupport;
            }
        }

        return isSupport;
    }

    /**
     * Keeps only the first plugin matching the earliest work type in works that any plugin has.
     * For example, with works [5,2] and plugins of types 2 and 3, 5 matches nothing and 2 matches,
     * so the list becomes that single type-2 plugin. If no type matches, the list is left
     * unchanged.
     */
    public void keepPlugin(List<Integer> works) {
        List<IPay> realPlugins = new ArrayList<IPay>();
        for (int i = 0; i < works.size(); i++) {
            Integer pluginType = works.get(i);
            for (int j = 0; j < plugins.size(); j++) {
                if (plugins.get(j).getWorkType() == pluginType) {
                    realPlugins.add(plugins.get(j));
                    break;
                }
            }

            // Stops after the first work type that found a plugin, so at most one plugin is ever
            // collected.
            if (realPlugins.size() > 0) {
                break;
            }
        }

        if (realPlugins.size() == 1) {
            plugins = realPlugins;
        }
    }

    public void pay(PayParams data) {
        // With several plugins the choice needs server config; without it this call only starts a
        // config query and the payment is not made or retried here.
        if (plugins.size() > 1 && !U8SDK.getInstance().hasServerConfig()) {
            U8SDK.getInstance().queryServerConfig();
            return;
        }

        if (this.plugins.size() == 0) {
            return;
        }

        // Falls back to the first plugin when no work type equals the pay type in data.
        IPay plugin = this.plugins.get(0);

        for (int i = 0; i < plugins.size(); i++) {
            IPay p = this.plugins.get(i);
            if (data.getPayType() == p.getWorkType()) {
                plugin = p;
                break;
            }
        }

        plugin.pay(data);
    }

    /**
     * Matches by fully qualified class name and removes only the first match; the loop stops right
     * after removing, so the index shift does not matter.
     */
    public void removePlugin(String clazz) {
        for (int i = 0; i < this.plugins.size(); i++) {
            IPay plugin = this.plugins.get(i);
            String clsName = plugin.getClass().getName();
            if (clsName.equals(clazz)) {
                plugins.remove(i);
                break;
            }
        }
    }

    /**
     * Only the first plugin with that work type receives the params.
     */
    public void setPluginParams(int workType, String params) {
        for (int i = 0; i < this.plugins.size(); i++) {
            if (plugins.get(i).getWorkType() == workType) {
                plugins.get(i).setWorkParams(params);
                break;
            }
        }
    }
}
