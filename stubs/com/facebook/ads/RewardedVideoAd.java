/*
 * Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt here): no
 * network and no UI. A load with a non-empty placement id reports onAdLoaded on the main
 * looper, one with an empty id reports NO_FILL (1001); showing a loaded ad reports display,
 * impression (and, for a rewarded video, completion) and then dismissal, once per load.
 */
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FacebookAd {

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /** A loaded ad here does not expire. */
    public boolean isAdInvalidated() {
        return false;
    }

    public boolean show() {
        return showOnce(new Runnable() {
            @Override
            public void run() {
                RewardedVideoAdListener videoListener = (RewardedVideoAdListener) listener;
                if (videoListener != null) {
                    videoListener.onLoggingImpression(RewardedVideoAd.this);
                    videoListener.onRewardedVideoCompleted();
                    videoListener.onRewardedVideoClosed();
                }
            }
        });
    }
}
