/*
 * Stand-in for the AdColony SDK (ad services are not rebuilt here): no network and no UI.
 * A request for a non-empty zone that was configured is filled on the main looper, any other
 * request is not filled; showing a filled ad reports opened and closed once, and an ad asked for
 * with ad options (the rewarded request) also pays its reward to the reward listener between them.
 */
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdColony {

    static AdColonyRewardListener rewardListener;
    private static final Set<String> zones = new HashSet<>();

    public static boolean configure(Activity activity, String appId, String... zoneIds) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        zones.addAll(Arrays.asList(zoneIds));
        return true;
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        return request(zoneId, listener, false);
    }

    /** With ad options: the rewarded request. */
    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener, Object adOptions) {
        return request(zoneId, listener, true);
    }

    private static boolean request(final String zoneId, final AdColonyInterstitialListener listener, final boolean rewarded) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(zoneId) && zones.contains(zoneId)) {
                    listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener, rewarded));
                } else {
                    listener.onRequestNotFilled(new AdColonyZone(zoneId));
                }
            }
        });
        return true;
    }
}
