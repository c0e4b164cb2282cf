/*
 * Stand-in for the AppLovin SDK (ad services are not rebuilt here): no network and no UI.
 * A load for a non-empty zone id reports the ad as received on the main looper, one for an
 * empty zone id fails with NO_FILL (204); showing a received ad reports display (and, for a
 * rewarded ad, playback and the verified reward) and then hidden, once per ad.
 */
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {

    private static AppLovinSdk instance;

    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk() {
    }

    /** Initialisation completes at once. */
    public static void initializeSdk(Context context) {
        getInstance(context);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
