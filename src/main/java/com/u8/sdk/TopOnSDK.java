/*
 * Wraps an ad SDK's auto-loading rewarded video ads in a lazily created singleton. initSDK only
 * stores the activity. Ad setup runs when submitExtraData receives data type 3: it records the
 * role and server IDs, initializes the SDK from manifest metadata, decodes a Base64 list of
 * placement IDs separated by "|", attaches user data to each one and starts auto-loading.
 * openAdVideo then records the requested placement and shows it if it is ready. Load failures and
 * playback events are reported through U8SDK.onCallback(6, 34, json), where json holds ad_status
 * and placement_id.
 */
package com.u8.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.DeviceInfoCallback;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.u8.sdk.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TopOnSDK {

    ATRewardVideoAd mRewardVideoAd;

    private int ad_type;
    private Activity _activity = null;
    private static TopOnSDK instance;
    private String msg;
    /**
     * role_id and server_id come from the last data-type-3 submission and are copied into the
     * local extra of every placement during initialization.
     */
    private static String role_id;
    private static String server_id;
    /**
     * Holds the last placement requested in openAdVideo. Every playback event reports this value
     * instead of reading the event's ad info, so it names the placement opened most recently.
     */
    private static String placement_id;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static TopOnSDK getInstance() {
        if (null == instance) {
            instance = new TopOnSDK();

        }
        return instance;
    }


    /**
     * Precondition: ac is the activity stored by initSDK, so initSDK must run before
     * submitExtraData sends data type 3.
     */
    private void initTopOnSDK(Activity ac) {
        //设置SDK日志开关
        ATSDK.setNetworkLogDebug(true);

        LogUtil.i("TopOn SDK version: " + ATSDK.getSDKVersionName());

        //查看sdk集成情况
        ATSDK.integrationChecking(ac.getApplicationContext());

        // 查看设备信息
        ATSDK.testModeDeviceInfo(ac, new DeviceInfoCallback() {
            @Override
            public void deviceInfo(String info) {
                LogUtil.i("deviceInfo: " + info);
            }
        });

        //初始化topon sdk
        String appId = SDKTools.getMetaData(ac, "TopOnAppID");
        String appKey = SDKTools.getMetaData(ac, "TopOnAppKey");
        ATSDK.init(ac.getApplicationContext(), appId, appKey);

        //初始化广告

        String placementList = U8SDK.getInstance().getValue("placement_list");
        placementList = base64Decode(placementList, "");
        // The pipe is escaped because split takes a regex, and a bare "|" would split between
        // every character.
        String[] placementIds = placementList.split("\\|");
        LogUtil.i("placement_list: " + Arrays.toString(placementIds));
        //开始设置每个广告id李的其他参数
        for (String pid:placementIds) {
            // This runs before auto-loading starts and uses the role_id and server_id that
            // submitExtraData has just set.
            setPlacementIdLocalExtra(pid);
        }

        // 这里初始化开始加载广告
        ATRewardVideoAutoAd.init(ac, placementIds, autoLoadListener);

    }

    /**
     * An empty or null-checked-empty charset falls back to UTF-8. If the charset is not supported,
     * the stack trace is printed and "" is returned.
     */
    private String base64Decode(String str,String charset) {
        if(TextUtils.isEmpty(charset)){
            charset = "UTF-8";
        }
        byte[] result = Base64.decode(str, Base64.DEFAULT);
        String ret = "";
        try {
            ret = new String(result, charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return ret;
    }
    /**
     * Builds the local extra for one placement: user_id holds the SDK user ID and user_custom_data
     * holds a JSON object with the role, server and placement IDs. A null role_id or server_id
     * leaves that key out, because JSONObject.put with null removes the name.
     */
    private static void setPlacementIdLocalExtra(String placementId){
        try {
            // 设置玩家信息
            String sdkUserID = U8SDK.getInstance().getSDKUserID();
            JSONObject userCustomData = new JSONObject();
            userCustomData.put("role_id", role_id);
            userCustomData.put("server_id", server_id);
            userCustomData.put("placement_id", placementId);
            Map<String, Object> localExtra = new HashMap<>();
            localExtra.put("user_id", sdkUserID);
            localExtra.put("user_custom_data", userCustomData);

            ATRewardVideoAutoAd.setLocalExtra(placementId, localExtra);

        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked here and in the callbacks
            // below.
            throw new RuntimeException(e);
        }
    }

    /**
     * A successful load is only logged. A failed load is reported as ad_load_failed, using the
     * placementId that the event passes in.
     */
    private static ATRewardVideoAutoLoadListener autoLoadListener = new ATRewardVideoAutoLoadListener() {
        @Override
        public void onRewardVideoAutoLoaded(String placementId) {
            LogUtil.i("[TopOnSDK] onRewardVideoAutoLoaded 激励视频已加载。 ");
            String msg = U8SDK.getInstance().getValue("msg");
            LogUtil.i("getValue: msg=" + msg);
        }

        @Override
        public void onRewardVideoAutoLoadFail(String placementId, AdError errorInfo) {
            LogUtil.i("onRewardVideoAutoLoadFail: " + errorInfo);
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("ad_status", "ad_load_failed");
                jsonObject.put("placement_id", placementId);

                U8SDK.getInstance().onCallback(6, 34, jsonObject.toString());


            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    };
    /**
     * Maps each playback event to one ad_status: start to ad_play_start, end to ad_play_end,
     * failure to ad_play_failed, click to ad_play_click, close to ad_play_closed and reward to
     * ad_play_success. All of them report the static placement_id.
     */
    private static ATRewardVideoAutoEventListener autoEventListener = new ATRewardVideoAutoEventListener() {
        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
            try {
                JSONObject jo = new JSONObject();
                jo.put("ad_status", "ad_play_start");
                jo.put("placement_id",placement_id);
                U8SDK.getInstance().onCallback(6, 34, jo.toString());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            LogUtil.i("[TopOnSDK] onRewardedVideoAdPlayStart 激励视频播放开始。");
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
            try {
                JSONObject jo = new JSONObject();
                jo.put("ad_status", "ad_play_end");
                jo.put("placement_id",placement_id);
                U8SDK.getInstance().onCallback(6, 34, jo.toString());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            LogUtil.i("[TopOnSDK] onRewardedVideoAdPlayEnd 激励视频播放结束。");

        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError errorInfo, ATAdInfo entity) {
            try {
                JSONObject jo = new JSONObject();
                jo.put("ad_status", "ad_play_failed");
                jo.put("placement_id",placement_id);
                U8SDK.getInstance().onCallback(6, 34, jo.toString());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            LogUtil.i("[TopOnSDK] onRewardedVideoAdPlayFailed 播放失败。 error:" + errorInfo.getFullErrorInfo());
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            try {
                JSONObject jo = new JSONObject();
                jo.put("ad_status", "ad_play_click");
                jo.put("placement_id",placement_id);
                U8SDK.getInstance().onCallback(6, 34, jo.toString());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            LogUtil.i("[TopOnSDK] onRewardedVideoAdPlayClicked 点击视频广告。");
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo entity) {
            try {
                JSONObject jo = new JSONObject();
                jo.put("ad_status", "ad_play_closed");
                jo.put("placement_id",placement_id);
                U8SDK.getInstance().onCallback(6, 34, jo.toString());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            LogUtil.i("[TopOnSDK] onRewardedVideoAdClosed 关闭广告视频播放。");

        }



        // ad_play_success is sent only from onReward, so it marks the point where the reward is
        // earned, not where playback ends.
        @Override
        public void onReward(ATAdInfo entity) {
            try {
                JSONObject jo = new JSONObject();
                jo.put("ad_status", "ad_play_success");
                jo.put("placement_id",placement_id);
                U8SDK.getInstance().onCallback(6, 34, jo.toString());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            LogUtil.i("[TopOnSDK] onReward 激励成功，拿到奖励！RewardUserCustomData:" + entity);
        }
    };
    /**
     * Only stores the activity that initTopOnSDK later uses. It must be called before
     * submitExtraData.
     */
    public void initSDK(Activity activity) {
        this._activity = activity;
    }


    /**
     * Expects JSON with a placement_id string; a missing key or bad JSON throws RuntimeException.
     * The ID is kept statically for all event callbacks. If no ad is ready, nothing is shown and
     * ad_play_failed is reported.
     */
    public void openAdVideo(Activity ac, String jsonObjParams) {
        LogUtil.d("openAdVideo1:" + jsonObjParams);

        try {
            JSONObject jo = new JSONObject(jsonObjParams);
            placement_id = jo.getString("placement_id");
            // Enters the ad scenario with an empty scenario ID before readiness is checked.
            ATRewardVideoAd.entryAdScenario(placement_id,"");
            if (ATRewardVideoAutoAd.isAdReady(placement_id)){
                ATRewardVideoAutoAd.show(ac,placement_id,"",autoEventListener);
            } else {
                JSONObject failed = new JSONObject();
                failed.put("ad_status", "ad_play_failed");
                failed.put("placement_id", placement_id);
                U8SDK.getInstance().onCallback(6, 34, failed.toString());
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }


    /**
     * Only data type 3 triggers setup. Each type-3 submission repeats the full initialization with
     * the new role and server IDs.
     */
    public void submitExtraData(UserExtraData extraData) {
        LogUtil.i("TopOnSDK submitExtraData: " + extraData);
        if (extraData.getDataType() == 3) {
            // 初始化topOn sdk
            role_id = extraData.getRoleID();
            server_id = extraData.getServerID();
            initTopOnSDK(_activity);
        }

    }

}
