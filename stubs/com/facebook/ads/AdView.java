/*
 * Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt here): no
 * network and no UI. A load with a non-empty placement id reports onAdLoaded on the main
 * looper, one with an empty id reports NO_FILL (1001); showing a loaded ad reports display,
 * impression (and, for a rewarded video, completion) and then dismissal, once per load.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

/** A banner: a plain empty view that the project adds to its layout. */
public class AdView extends View implements Ad {

    private final String placementId;
    private AdListener listener;

    /**
     * adSize is ignored here, while the SDK sizes the banner by it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(placementId)) {
                    listener.onError(AdView.this, AdError.NO_FILL);
                } else {
                    listener.onAdLoaded(AdView.this);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
