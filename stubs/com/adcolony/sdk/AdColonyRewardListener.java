/*
 * Stand-in for the AdColony SDK (ad services are not rebuilt here): no network and no UI.
 * A request for a non-empty zone that was configured is filled on the main looper, any other
 * request is not filled; showing a filled ad reports opened and closed once, and an ad asked for
 * with ad options (the rewarded request) also pays its reward to the reward listener between them.
 */
package com.adcolony.sdk;

public interface AdColonyRewardListener {

    void onReward(AdColonyReward reward);
}
