/*
 * Stand-in for the AppLovin SDK (ad services are not rebuilt here): no network and no UI.
 * A load for a non-empty zone id reports the ad as received on the main looper, one for an
 * empty zone id fails with NO_FILL (204); showing a received ad reports display (and, for a
 * rewarded ad, playback and the verified reward) and then hidden, once per ad.
 */
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class AppLovinInterstitialAdDialog {

    private static final Set<AppLovinAd> shown = Collections.newSetFromMap(new WeakHashMap<AppLovinAd, Boolean>());

    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;

    AppLovinInterstitialAdDialog() {
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    /** A received ad shows once; anything else shows nothing. */
    public void showAndRender(final AppLovinAd ad) {
        if (ad == null || !shown.add(ad)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (displayListener != null) {
                    displayListener.adDisplayed(ad);
                    displayListener.adHidden(ad);
                }
            }
        });
    }
}
