/*
 * Checks the rules beneath the jobs: which plug-ins PluginFactory builds from the plug-in list,
 * how U8Pay picks one by pay_type, which role data types reach the channel, which keys each parser
 * requires, and how ret_data is wrapped. Tests that need other plug-ins swap PluginFactory's
 * supportedPlugins by reflection for a list naming PayOne and PayThree. Those two append
 * "workType:orderId" to the static paid list, and the assertions read that list.
 */
package com.mivazo.ygame;

import android.app.Activity;

import com.mivazo.ygame.SDK.UnitySDKHelper;
import com.u8.sdk.IGeneralPlugin;
import com.u8.sdk.IPay;
import com.u8.sdk.PayParams;
import com.u8.sdk.PluginFactory;
import com.u8.sdk.SDKParams;
import com.u8.sdk.ShunChenPay;
import com.u8.sdk.ShunChenUser;
import com.u8.sdk.U8AppInfo;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.plugin.U8Pay;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the jobs rest on: how plug-ins are made and chosen, what reaches the channel, which
 * keys the parsers need, and how results are shaped for the scripts.
 */
public class RulesTest extends GameTestBase {
    /**
     * clearSingletons leaves lists alone, so this static list keeps entries across tests unless a
     * test clears it.
     */
    static final List<String> paid = new ArrayList<>();

    @Test
    public void pluginFactoryMakesPluginsByTypeAndSkipsBrokenEntries() throws Exception {
        PluginFactory factory = PluginFactory.getInstance();
        // From the config at launch: type 1 builds ShunChenUser, type 2 builds one ShunChenPay,
        // and type 3 builds nothing.
        assertTrue(factory.getPlugins(1).get(0) instanceof ShunChenUser);
        List<Object> pays = factory.getPlugins(2);
        assertEquals(1, pays.size());
        assertTrue(pays.get(0) instanceof ShunChenPay);
        assertTrue(factory.getPlugins(3).isEmpty());

        // Skipped entries: an unknown class, one with no name, a bare string, and one with no
        // type. Only the last entry builds a plug-in.
        setField(PluginFactory.class, factory, "supportedPlugins", new JSONArray("[{\"type\":2,\"name\":\"no.such.Plugin\"},"
                + "{\"type\":2},\"text\",{\"name\":\"com.u8.sdk.ShunChenPay\"},{\"type\":2,\"name\":\"com.u8.sdk.ShunChenPay\"}]"));
        pays = factory.getPlugins(2);
        assertEquals(1, pays.size());
        assertTrue(pays.get(0) instanceof ShunChenPay);

        // Plain config text comes back as it is; text shorter than the marker gives null.
        assertEquals("[{\"type\":1}]", factory.getEData("[{\"type\":1}]"));
        assertNull(factory.getEData("{}"));
    }

    @Test
    public void payPicksThePluginOfThePayTypeOnceTheWorkTypesAreKnown() throws Exception {
        // getName gives the nested classes' binary names with '$', the form the list entries need.
        setField(PluginFactory.class, PluginFactory.getInstance(), "supportedPlugins", new JSONArray(
                "[{\"type\":2,\"name\":\"" + PayOne.class.getName() + "\"},{\"type\":2,\"name\":\"" + PayThree.class.getName() + "\"}]"));
        // Clearing U8Pay's instance keeps the next getInstance from returning the one built from
        // the launch config.
        setField(U8Pay.class, null, "instance", null);
        paid.clear();

        // With several pay plug-ins the first order only asks for the work types to keep.
        script("DEAL", String.format(ORDER, ",\"pay_type\":3"));
        assertTrue(paid.isEmpty());
        assertTrue(U8SDK.getInstance().hasServerConfig());
        assertEquals("[1,3]", U8Pay.getInstance().getWorkTypesData());

        script("DEAL", String.format(ORDER, ",\"pay_type\":3"));
        script("DEAL", String.format(ORDER, ",\"pay_type\":9"));
        script("DEAL", String.format(ORDER, ""));
        // Trace: pay_type 3 picks PayThree; the unknown 9 and the missing pay_type both fall back
        // to work type 1.
        assertEquals(Arrays.asList("3:o1", "1:o1", "1:o1"), paid);

        U8Pay.getInstance().keepPlugin(Arrays.asList(3, 1));
        assertEquals("[3]", U8Pay.getInstance().getWorkTypesData());
    }

    @Test
    public void channelGetsRoleDataOfTypesOneToFourOnly() {
        // Sends data types 1 to 6 and 24; only 1 to 4 reach the channel log.
        for (int type : new int[]{1, 2, 3, 4, 5, 6, 24}) {
            script("SUBMIT_EXTEND_DATA", String.format(ROLE, type, ""));
        }
        List<String> types = new ArrayList<>();
        for (String submitted : logs("ShunChenVUser")) {
            // Both .* parts take in the whole entry, so only the captured number is left.
            types.add(submitted.replaceAll(".*dataType=(-?\\d+).*", "$1"));
        }
        assertEquals(Arrays.asList("1", "2", "3", "4"), types);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void parsersActOnlyWhenEveryRequiredKeyIsThere() throws Exception {
        // Each payload lacks a required key (vip_level, url, order_id) or has notify_icon as a
        // string, and each must be refused.
        String noVip = String.format(ROLE, 3, "").replace(",\"vip_level\":\"2\"", "");
        script("SUBMIT_EXTEND_DATA", noVip);
        UnitySDKHelper.instance().submitExtendData(noVip);
        script("SHARE", String.format(SHARE, 1).replace(",\"url\":\"u\"", ""));
        script("SHARE", String.format(SHARE, "\"big\""));
        UnitySDKHelper.instance().deal(String.format(ORDER, "").replace("\"order_id\":\"o1\",", ""));
        // The Unity calls post their work, so the looper is drained before the logs are read.
        idle();
        assertTrue(logs("ShunChenVUser").isEmpty());
        assertTrue(logs("ATSDK").isEmpty());
        // The missing message shows the share parser stopped before looking for a share plug-in.
        assertFalse(logs("U8SDK").contains(NO_SHARE_PLUGIN));
        assertTrue(logs("ShunChenVPay").isEmpty());

        // Unity's share takes every key as optional; optional keys may come with role data.
        UnitySDKHelper.instance().share("{}");
        script("SUBMIT_EXTEND_DATA", String.format(ROLE, 1, ",\"server_open_time\":\"1\",\"price\":6"));
        assertTrue(logs("U8SDK").contains(NO_SHARE_PLUGIN));
        assertEquals(1, logs("ShunChenVUser").size());

        // The total consumed and the item count are kept apart, from the scripts and from Unity.
        List<UserExtraData> submitted = new ArrayList<>();
        ((List<IGeneralPlugin>) field(U8SDK.class, U8SDK.getInstance(), "generalPlugins")).add((IGeneralPlugin) Proxy.newProxyInstance(
                IGeneralPlugin.class.getClassLoader(), new Class<?>[]{IGeneralPlugin.class}, (proxy, method, args) -> {
                    if (method.getName().equals("submitExtraData")) {
                        submitted.add((UserExtraData) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                }));
        String consumed = String.format(ROLE, 6, ",\"consume_total_amount\":\"50\",\"consume_item_count\":\"3\"");
        script("SUBMIT_EXTEND_DATA", consumed);
        UnitySDKHelper.instance().submitExtendData(consumed);
        idle();
        assertEquals(2, submitted.size());
        for (UserExtraData data : submitted) {
            assertEquals("50", field(UserExtraData.class, data, "consumeTotalAmount"));
            assertEquals("3", field(UserExtraData.class, data, "consumeItemCount"));
        }
    }

    @Test
    public void scriptCallbacksAlwaysCarryJsonData() throws Exception {
        U8SDK sdk = U8SDK.getInstance();
        // ret_data that is not a JSON object, including the array "[1]", is wrapped as
        // {"message":…}; null becomes {}, and an object is kept as it is.
        sdk.onCallback(6, 34, "fail");
        sdk.onCallback(6, 34, "[1]");
        sdk.onCallback(6, 34, null);
        sdk.onCallback(6, 34, "{\"a\":1}");
        idle();
        List<String> data = new ArrayList<>();
        for (String message : received().subList(1, received().size())) {
            data.add(new JSONObject(message).getString("ret_data"));
        }
        assertEquals(Arrays.asList("{\"message\":\"fail\"}", "{\"message\":\"[1]\"}", "{}", "{\"a\":1}"), data);
    }

    @Test
    public void topOnShowsOnlyLoadedAdsAndReportsLoadFailures() throws Exception {
        // Nothing is loaded before role data of type 3: the show fails, and the script hears it.
        script("CALL_OTHER_FUNCTION", "{\"funcType\":309,\"placement_id\":\"b100001\"}");

        // "|b9" in Base64: an empty placement id, which fails to load, and b9. The failure names it.
        setField(U8SDK.class, U8SDK.getInstance(), "sdkParams", new SDKParams("{\"placement_list\":\"fGI5\"}"));
        script("SUBMIT_EXTEND_DATA", String.format(ROLE, 3, ""));
        String status = "{\"callback_type\":6,\"ret_code\":34,\"ret_data\":\"{\\\"ad_status\\\":\\\"%s\\\",\\\"placement_id\\\":\\\"%s\\\"}\"}";
        assertEquals(Arrays.asList(String.format(status, "ad_play_failed", "b100001"), String.format(status, "ad_load_failed", "")),
                received().subList(1, received().size()));
        // A funcType sent as the string "309" still plays b9. Count: 1 launch + 2 failures + 4
        // play steps = 7.
        script("CALL_OTHER_FUNCTION", "{\"funcType\":\"309\",\"placement_id\":\"b9\"}");
        assertEquals(7, received().size());
    }

    @Test
    public void appInfoJsonUsesSnakeCaseKeysAndLeavesOutUnsetOnes() throws Exception {
        // Only the device id and system model are set before toString.
        U8AppInfo info = new U8AppInfo();
        info.setDeviceID("d1");
        info.setSystemModel("m1");
        JSONObject json = new JSONObject(info.toString());
        // The device id is written under the key idfa.
        assertEquals("d1", json.getString("idfa"));
        assertEquals("m1", json.getString("system_model"));
        // ad_tracking_id, though unset, comes out as "", and install_time as 0; only app_name is
        // missing entirely.
        assertEquals("", json.getString("ad_tracking_id"));
        assertEquals(0, json.getLong("install_time"));
        assertFalse(json.has("app_name"));
    }

    /**
     * The public constructor taking an Activity is there for PluginFactory, which builds the
     * plug-in by class name.
     */
    public static class PayOne implements IPay {
        public PayOne(Activity activity) {
        }

        /**
         * A package-private hook, so PayThree changes only the work type.
         */
        int workType() {
            return 1;
        }

        @Override
        public int getWorkType() {
            return workType();
        }

        @Override
        public void pay(PayParams payParams) {
            // Records "workType:orderId" for the pay test to compare, for example "3:o1".
            paid.add(getWorkType() + ":" + payParams.getOrderID());
        }

        @Override
        public boolean isSupportMethod(String methodName) {
            return false;
        }

        @Override
        public String getPluginDetails() {
            return null;
        }

        @Override
        public void setWorkParams(String params) {
        }

        @Override
        public boolean isFunctionSupported(int funcCode) {
            return false;
        }

        @Override
        public void callFunction(int funcCode, String funcParams) {
        }
    }

    /**
     * Reports work type 3 and inherits everything else from PayOne.
     */
    public static class PayThree extends PayOne {
        public PayThree(Activity activity) {
            super(activity);
        }

        @Override
        int workType() {
            return 3;
        }
    }
}
