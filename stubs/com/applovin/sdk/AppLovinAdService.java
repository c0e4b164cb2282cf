/*
 * Stand-in for the AppLovin SDK (ad services are not rebuilt here): no network and no UI.
 * A load for a non-empty zone id reports the ad as received on the main looper, one for an
 * empty zone id fails with NO_FILL (204); showing a received ad reports display (and, for a
 * rewarded ad, playback and the verified reward) and then hidden, once per ad.
 */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AppLovinAdService {

    /** AppLovin's code for "no ad to serve". */
    public static final int NO_FILL = 204;

    AppLovinAdService() {
    }

    public void loadNextAdForZoneId(final String zoneId, final AppLovinAdLoadListener listener) {
        deliver(zoneId, listener);
    }

    /** Reports a load of that zone to the listener on the main looper. */
    public static void deliver(final String zoneId, final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(zoneId)) {
                    listener.failedToReceiveAd(NO_FILL);
                } else {
                    listener.adReceived(new AppLovinAd() {
                        @Override
                        public String getZoneId() {
                            return zoneId;
                        }
                    });
                }
            }
        });
    }
}
