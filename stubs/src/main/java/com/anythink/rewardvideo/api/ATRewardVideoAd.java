// Stand-in for the TopOn ad SDK (an ad service, not rebuilt): scenario entry, logged under the tag "ATRewardVideoAd".
package com.anythink.rewardvideo.api;

import android.util.Log;

public class ATRewardVideoAd {
    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.i("ATRewardVideoAd", "entryAdScenario " + placementId + " '" + scenarioId + "'");
    }
}
