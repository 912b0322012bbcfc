// Stand-in for the TopOn ad SDK (an ad service, not rebuilt): the ad that played.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placement " + placementId + "}";
    }
}
