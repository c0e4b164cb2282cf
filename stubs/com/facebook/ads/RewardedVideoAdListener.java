/*
 * Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt here): no
 * network and no UI. A load with a non-empty placement id reports onAdLoaded on the main
 * looper, one with an empty id reports NO_FILL (1001); showing a loaded ad reports display,
 * impression (and, for a rewarded video, completion) and then dismissal, once per load.
 */
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
