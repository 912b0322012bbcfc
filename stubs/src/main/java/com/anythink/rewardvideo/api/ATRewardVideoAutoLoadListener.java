// Stand-in for the TopOn ad SDK (an ad service, not rebuilt): told when a placement has loaded or failed to.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoaded(String placementId);

    void onRewardVideoAutoLoadFail(String placementId, AdError errorInfo);
}
