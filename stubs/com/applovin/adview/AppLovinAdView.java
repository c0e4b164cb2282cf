/*
 * Stand-in for the AppLovin SDK (ad services are not rebuilt here): no network and no UI.
 * A load for a non-empty zone id reports the ad as received on the main looper, one for an
 * empty zone id fails with NO_FILL (204); showing a received ad reports display (and, for a
 * rewarded ad, playback and the verified reward) and then hidden, once per ad.
 */
package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinAdSize;

/** A banner: a plain empty view that the project adds to its layout. */
public class AppLovinAdView extends View {

    private final String zoneId;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdLoadListener loadListener;

    public AppLovinAdView(AppLovinAdSize size, String zoneId, Context context) {
        super(context);
        this.zoneId = zoneId;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    /**
     * Nothing here ever calls the display listener, whereas AppLovin calls it when a banner
     * appears.
     */
    public void loadNextAd() {
        AppLovinAdService.deliver(zoneId, loadListener);
    }

    /** Releases the listeners; the view loads nothing more. */
    public void destroy() {
        displayListener = null;
        loadListener = null;
    }
}
