// Stand-in for the TopOn ad SDK (an ad service, not rebuilt): auto-loading rewarded videos. Each placement
// id given to init loads and is reported loaded; an empty id fails to load. A loaded placement
// is ready, and showing it plays start, end, reward and close, in that order.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ATRewardVideoAutoAd {
    private static final String TAG = "ATRewardVideoAutoAd";
    /**
     * The set is static and outlives a test; GameTestBase empties it afterwards.
     */
    private static final Set<String> loaded = new HashSet<>();

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        for (String placementId : placementIds) {
            if (TextUtils.isEmpty(placementId)) {
                listener.onRewardVideoAutoLoadFail(placementId, new AdError("empty placement id"));
                continue;
            }
            loaded.add(placementId);
            Log.i(TAG, "loaded " + placementId);
            listener.onRewardVideoAutoLoaded(placementId);
        }
    }

    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
        Log.i(TAG, "setLocalExtra " + placementId + " " + localExtra);
    }

    public static boolean isAdReady(String placementId) {
        return loaded.contains(placementId);
    }

    /**
     * In this stub, show runs start, end, reward and close at once, even for unloaded ids, and
     * ignores the activity and scenario; TopOn plays a real ad.
     */
    public static void show(Activity activity, String placementId, String scenarioId, ATRewardVideoAutoEventListener listener) {
        Log.i(TAG, "show " + placementId);
        ATAdInfo info = new ATAdInfo(placementId);
        listener.onRewardedVideoAdPlayStart(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onReward(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
