/*
 * Each test drives one action the way its caller does: the script sends an action name and payload
 * through script(), or Unity calls UnitySDKHelper. It then checks the result where that caller
 * would see it. Results show up as log entries under the channel tags ShunChenVSDK, ShunChenVUser
 * and ShunChenVPay, under the TopOn tags, in JsbBridge callbacks shaped as callback_type, ret_code
 * and a ret_data JSON string, or in Robolectric shadows. Every test inherits the launch from
 * GameTestBase, so index 0 of received() is always the init callback.
 */
package com.mivazo.ygame;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;

import com.mivazo.ygame.SDK.CreatorSDKHelper;
import com.mivazo.ygame.SDK.UnitySDKHelper;
import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.shunchen.rh.sdk.b.ShunChenLoginBean;
import com.u8.sdk.IActivityCallback;
import com.u8.sdk.U8OnCallbackInitiator;
import com.u8.sdk.U8SDK;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One test a job of the program, each driven as its caller drives it and read where the caller
 * gets the result.
 */
public class JobsTest extends GameTestBase {

    @Test
    public void startInitialisesTheSdkAndTellsTheScript() {
        // Launch alone sends exactly one message, type 0 code 1 with empty data, and marks the SDK
        // as initialised.
        assertEquals(Collections.singletonList("{\"callback_type\":0,\"ret_code\":1,\"ret_data\":\"{}\"}"), received());
        assertTrue(CreatorSDKHelper.isInitSDK());
        // The channel SDK logs init with the package name, then the three lifecycle steps that
        // setup() ran.
        assertEquals(Arrays.asList("init com.mivazo.ygame", "onCreate", "onStart", "onResume"), logs("ShunChenVSDK"));
    }

    @Test
    public void lifecycleEventsReachEveryActivityCallback() {
        List<String> events = new ArrayList<>();
        // The proxy records every IActivityCallback method called on it.
        U8SDK.getInstance().setActivityCallback((IActivityCallback) Proxy.newProxyInstance(
                IActivityCallback.class.getClassLoader(), new Class<?>[]{IActivityCallback.class},
                (proxy, method, args) -> {
                    events.add(method.getName());
                    // It returns false for boolean methods because a proxy that returns null for a
                    // primitive return type throws NullPointerException.
                    return method.getReturnType() == boolean.class ? false : null;
                }));
        // The order of these calls is the order expected in events below.
        controller.pause().stop().restart().resume().newIntent(new Intent("x"));
        activity.onActivityResult(1, 2, null);
        controller.configurationChange(new Configuration());
        controller.windowFocusChanged(false);
        activity.onAttachedToWindow();
        activity.onDetachedFromWindow();
        controller.pause().stop().destroy();
        // onDetachedFromWindow appears twice: once from the direct call, and again after
        // onDestroy.
        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onActivityResult", "onConfigurationChanged", "onWindowFocusChanged", "onAttachedToWindow",
                "onDetachedFromWindow", "onPause", "onStop", "onDestroy", "onDetachedFromWindow"), events);
        List<String> channel = logs("ShunChenVSDK");
        // subList(4, …) skips the four entries logged at launch. The channel gets no
        // configuration, focus or window attach and detach events.
        assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent null",
                "onActivityResult 1 2", "onPause", "onStop", "onDestroy"), channel.subList(4, channel.size()));
    }

    @Test
    public void loginReportsTheChannelAccountToTheScript() throws Exception {
        script("LOGIN", "{}");
        String userId = CreatorSDKHelper.getUserID();
        // Index 1 is the first result after the launch callback; ret_code 4 is a successful login.
        JSONObject login = new JSONObject(received().get(1));
        assertEquals(1, login.getInt("callback_type"));
        assertEquals(4, login.getInt("ret_code"));
        JSONObject data = new JSONObject(login.getString("ret_data"));
        assertEquals(userId, data.getString("user_id"));
        // The extension begins with "guest", then the user id, then four ampersands.
        assertTrue(data.getString("extension").startsWith("guest" + userId + "&&&&"));

        // A sign-in that the channel reports failed reaches the script as code 5.
        ShunChenVSDK.getInstance().getOverallCall().onTruthResult(new ShunChenLoginBean(false, null, null, null));
        idle();
        assertEquals("{\"callback_type\":1,\"ret_code\":5,\"ret_data\":\"{}\"}", received().get(2));
    }

    @Test
    public void logoutAndSwitchAccountReportTheSwitch() {
        script("LOGOUT", "{}");
        script("SWITCH_ACCOUNT", "{}");
        // Logout and switch account both call the channel's switchLogin and report type 3 with
        // code 8.
        String switched = "{\"callback_type\":3,\"ret_code\":8,\"ret_data\":\"{}\"}";
        assertEquals(Arrays.asList(switched, switched), received().subList(1, 3));
        assertEquals(Arrays.asList("switchLogin", "switchLogin"), logs("ShunChenVUser"));
    }

    @Test
    public void dealHandsTheOrderToTheChannelPay() {
        // pay_type 4 matches the configured pay_work_types value "4", so the channel pay plug-in
        // is used.
        script("DEAL", String.format(ORDER, ",\"pay_type\":4"));
        // The real_price 6.99 reaches the channel as price=6, with the fraction dropped. The order
        // id goes into both extension and orderID; buyNum 1 and coinNum 100 do not come from the
        // order JSON.
        assertEquals(Collections.singletonList("pay {buyNum=1, coinNum=100, extension=o1, price=6, productId=p1, "
                + "productName=Gems, productDesc=60 gems, roleId=r1, roleLevel=5, roleName=Hero, serverId=7, "
                + "serverName=S7, vip=2, orderID=o1}: unpaid"), logs("ShunChenVPay"));
    }

    @Test
    public void roleDataGoesToTheChannelAndStartsTopOn() {
        // The login comes first so that getUserID is set and shows up as suid in the submitted
        // data.
        script("LOGIN", "{}");
        script("SUBMIT_EXTEND_DATA", String.format(ROLE, 3, ""));
        String submitted = logs("ShunChenVUser").get(1);
        // vip_level arrives as others, role_name is sent twice (roleName and roleGameName),
        // gameName is the app name, and role_create_time becomes mroleCTime.
        assertTrue(submitted, submitted.contains("suid=" + CreatorSDKHelper.getUserID() + ", dataType=3, serverID=7, "
                + "serverName=S7, roleID=r1, roleName=Hero, roleLevel=5, moneyNum=100, roleGameName=Hero, others=2, "
                + "gameName=YGame, mroleCTime=1700000000"));
        // Role data of type 3 starts TopOn with the configured app id and key, and both configured
        // placements load.
        assertTrue(logs("ATSDK").contains("init appId YOUR_TOPON_APP_ID appKey YOUR_TOPON_APP_KEY"));
        List<String> ads = logs("ATRewardVideoAutoAd");
        assertTrue(ads.toString(), ads.containsAll(Arrays.asList("loaded b100001", "loaded b100002")));
        // The first ad log entry, written before any load, already carries the role and server ids
        // with its placement id.
        assertTrue(ads.get(0), ads.get(0).contains("\"role_id\":\"r1\",\"server_id\":\"7\",\"placement_id\":\"b100001\""));

        // A server id or money amount that is not a number goes to the channel as 0.
        script("SUBMIT_EXTEND_DATA", String.format(ROLE, 1, "").replace("\"server_id\":\"7\"", "\"server_id\":\"s7\"")
                .replace("\"money\":100", "\"money\":\"\""));
        // Index 2 is the second submission, after the first one at index 1.
        submitted = logs("ShunChenVUser").get(2);
        // Trace: "s7" and "" both fail to parse as numbers and are sent as 0.
        assertTrue(submitted, submitted.contains("dataType=1, serverID=0, serverName=S7, roleID=r1, roleName=Hero, roleLevel=5, moneyNum=0,"));
    }

    @Test
    public void rewardedVideoPlaysAndReportsEachStep() throws Exception {
        // Type 3 role data is sent first so the placements are loaded; otherwise the show fails,
        // as RulesTest shows.
        script("SUBMIT_EXTEND_DATA", String.format(ROLE, 3, ""));
        script("CALL_OTHER_FUNCTION", "{\"funcType\":309,\"placement_id\":\"b100002\"}");
        List<String> statuses = new ArrayList<>();
        for (String message : received().subList(1, received().size())) {
            JSONObject callback = new JSONObject(message);
            assertEquals(6, callback.getInt("callback_type"));
            assertEquals(34, callback.getInt("ret_code"));
            JSONObject data = new JSONObject(callback.getString("ret_data"));
            assertEquals("b100002", data.getString("placement_id"));
            // The ad stub's start, end, reward and close callbacks come back as ad_play_start,
            // ad_play_end, ad_play_success and ad_play_closed.
            statuses.add(data.getString("ad_status"));
        }
        assertEquals(Arrays.asList("ad_play_start", "ad_play_end", "ad_play_success", "ad_play_closed"), statuses);
    }

    @Test
    public void shareWithNoSharePluginLogsAndEnds() {
        // notify_icon 1 makes a valid share, but no share plug-in is configured, so the code only
        // logs.
        script("SHARE", String.format(SHARE, 1));
        assertTrue(logs("U8SDK").contains(NO_SHARE_PLUGIN));
    }

    @Test
    public void exitIsLeftToTheGameAndBackEndsTheProcess() {
        script("EXIT", "{}");
        // EXIT does not finish the activity; only the back press below finishes it, calls
        // System.exit(0) and passes onBackPressed to the channel.
        assertFalse(activity.isFinishing());
        assertEquals(0, exitStatus(activity::onBackPressed));
        assertTrue(activity.isFinishing());
        assertTrue(logs("ShunChenVSDK").contains("onBackPressed"));
    }

    @Test
    public void killEndsEveryProcessOfTheApp() {
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo("other", 4242, null);
        ActivityManager.RunningAppProcessInfo self = new ActivityManager.RunningAppProcessInfo("self", Process.myPid(), null);
        // Two processes are listed: pid 4242 and this process.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(other, self));
        // exitStatus wraps script(), so the exit that happens during idle() is caught. The status
        // is 0, and every listed pid is killed.
        assertEquals(0, exitStatus(() -> script("KILL_APP_PROCESS", "")));
        assertTrue(ShadowProcess.wasKilled(4242));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void clipboardKeepsTheCopiedText() {
        // Before anything is copied, reading the clipboard gives "" rather than null.
        assertEquals("", CreatorSDKHelper.getTextFromClipboard());
        // The payload is the plain text itself, not JSON.
        script("COPY_TEXT_TO_CLIPBOARD", "invite code 42");
        assertEquals("invite code 42", CreatorSDKHelper.getTextFromClipboard());
    }

    @Test
    public void joinGroupStartsAnActivityForTheLink() {
        // The payload is the link itself, and it becomes the data of the started activity.
        script("JOIN_QQ_GROUP", "mqqapi://card/show_pslcard?uin=123");
        assertEquals(Uri.parse("mqqapi://card/show_pslcard?uin=123"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void scriptQueriesAnswerFromTheConfigAndThePlugins() throws Exception {
        // All of these values come from the configuration loaded at launch; getUserID stays null
        // until a LOGIN.
        assertEquals(1001, CreatorSDKHelper.getAppID());
        assertEquals("10", CreatorSDKHelper.getMainChannel());
        assertEquals("1001", CreatorSDKHelper.getSubChannel());
        assertEquals("true", CreatorSDKHelper.getValue("has_show_exit_dialog"));
        assertEquals("4", CreatorSDKHelper.getValue("pay_work_types"));
        assertFalse(CreatorSDKHelper.isFunctionSupported(309));
        assertNull(CreatorSDKHelper.getUserID());
        JSONObject info = new JSONObject(CreatorSDKHelper.getAppInfo());
        assertEquals("com.mivazo.ygame", info.getString("app_package"));
        assertEquals("YGame", info.getString("app_name"));
        assertEquals("1.0.0", info.getString("app_version"));
        assertEquals("android", info.getString("platform"));
    }

    @Test
    public void savePictureStoresAJpegAndSaysSo() throws Exception {
        // Writes a 4×4 PNG to a temporary file for savePicture to read by path.
        File png = File.createTempFile("shot", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The last argument is the text of the toast shown once the picture is saved.
        CreatorSDKHelper.instance().savePicture(activity, png.getPath(), "saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        // The stored row's MIME type shows that the PNG was saved as a JPEG.
        try (Cursor rows = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns.MIME_TYPE}, null, null, null)) {
            assertTrue(rows.moveToFirst());
            assertEquals("image/jpeg", rows.getString(0));
        }
    }

    @Test
    public void unityGetsResultsOnceItsTargetIsSet() {
        // Sending nothing to Unity before setOnCallbackInfo is the rule under test: the first
        // login logs nothing under UnityPlayer.
        U8OnCallbackInitiator.init();
        UnitySDKHelper unity = UnitySDKHelper.instance();
        unity.login("x");
        idle();
        assertTrue(logs("UnityPlayer").isEmpty());
        unity.setOnCallbackInfo("SDKObject", "OnCallback");
        unity.login("x");
        idle();
        List<String> sent = logs("UnityPlayer");
        assertEquals(1, sent.size());
        // Once the target is set, each result goes out as "object.method json"; ret_data is a JSON
        // string, so its quotes arrive escaped.
        assertTrue(sent.get(0), sent.get(0).startsWith("SDKObject.OnCallback {\"callback_type\":1,\"ret_code\":4,"));
        assertTrue(sent.get(0).contains("\\\"user_id\\\":\\\"" + unity.getUserID() + "\\\""));
        // Unity's login reaches only Unity; the script still has just the launch callback.
        assertEquals(1, received().size());
    }
}
