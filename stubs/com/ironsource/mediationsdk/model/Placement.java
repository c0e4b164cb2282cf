/*
 * Stand-in for the IronSource mediation SDK (ad services are not rebuilt here): no network
 * and no UI. The ad units given to init with a non-empty app key become available on the main
 * looper (the rewarded video and the offerwall by themselves, the interstitial and banner on
 * load); without them a load fails with ERROR_CODE_INIT_FAILED. Showing an available ad reports
 * open, reward and close in the SDK's order; showing none reports the show failure. No offerwall
 * credits are ever earned here.
 */
package com.ironsource.mediationsdk.model;

public class Placement {

    private final String placementName;
    private final String rewardName;
    private final int rewardAmount;

    public Placement(String placementName, String rewardName, int rewardAmount) {
        this.placementName = placementName;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public String getPlacementName() {
        return placementName;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }
}
