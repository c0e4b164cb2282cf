/*
 * Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt here): no
 * network and no UI. A load with a non-empty placement id reports onAdLoaded on the main
 * looper, one with an empty id reports NO_FILL (1001); showing a loaded ad reports display,
 * impression (and, for a rewarded video, completion) and then dismissal, once per load.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** What the stand-in's ad formats share: one placement, loaded at most once per load. */
abstract class FacebookAd implements Ad {

    final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    AdListener listener;
    boolean loaded;

    FacebookAd(String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        main.post(new Runnable() {
            @Override
            public void run() {
                loaded = !TextUtils.isEmpty(placementId);
                if (listener != null) {
                    if (loaded) {
                        listener.onAdLoaded(FacebookAd.this);
                    } else {
                        listener.onError(FacebookAd.this, AdError.NO_FILL);
                    }
                }
            }
        });
    }

    /** Shows a loaded ad once: the callbacks are reported on the main looper. */
    boolean showOnce(Runnable callbacks) {
        if (!loaded) {
            return false;
        }
        loaded = false;
        main.post(callbacks);
        return true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
