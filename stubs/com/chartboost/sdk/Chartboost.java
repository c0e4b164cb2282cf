/*
 * Stand-in for the Chartboost SDK (ad services are not rebuilt here): no network and no UI.
 * Once started with a non-empty app id and signature, caching a location reports it cached on the
 * main looper (before that the cache fails with SESSION_NOT_STARTED); showing a cached location
 * reports display (and, for a rewarded video, completion) then dismiss and close, after which it
 * is no longer cached; showing one that is not cached fails with NO_AD_FOUND.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Set<String> cachedVideos = new HashSet<>();
    private static final Set<String> cachedInterstitials = new HashSet<>();
    private static boolean started;
    private static ChartboostDelegate delegate;
    private static CBLogging.Level loggingLevel;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        started = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSignature);
    }

    /**
     * The level is only stored in this stub and changes no output, unlike Chartboost, where it
     * sets how much the SDK logs.
     */
    public static void setLoggingLevel(CBLogging.Level level) {
        loggingLevel = level;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    /**
     * These activity lifecycle calls have empty bodies in this stub, unlike Chartboost, which uses
     * them to follow the host activity.
     */
    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void cacheRewardedVideo(final String location) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    if (delegate != null) {
                        delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
                    }
                    return;
                }
                cachedVideos.add(location);
                if (delegate != null) {
                    delegate.didCacheRewardedVideo(location);
                }
            }
        });
    }

    public static void cacheInterstitial(final String location) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null && !delegate.shouldRequestInterstitial(location)) {
                    return;
                }
                if (!started) {
                    if (delegate != null) {
                        delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
                    }
                    return;
                }
                cachedInterstitials.add(location);
                if (delegate != null) {
                    delegate.didCacheInterstitial(location);
                }
            }
        });
    }

    public static void showRewardedVideo(final String location) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (delegate == null || !delegate.shouldDisplayRewardedVideo(location)) {
                    return;
                }
                if (!cachedVideos.remove(location)) {
                    delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
                    return;
                }
                delegate.willDisplayVideo(location);
                delegate.didDisplayRewardedVideo(location);
                // The reward is fixed at 1 in this stub, whereas Chartboost reports the amount
                // configured for the location.
                delegate.didCompleteRewardedVideo(location, 1);
                delegate.didDismissRewardedVideo(location);
                delegate.didCloseRewardedVideo(location);
            }
        });
    }

    public static void showInterstitial(final String location) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (delegate == null || !delegate.shouldDisplayInterstitial(location)) {
                    return;
                }
                if (!cachedInterstitials.remove(location)) {
                    delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
                    return;
                }
                delegate.didDisplayInterstitial(location);
                delegate.didDismissInterstitial(location);
                delegate.didCloseInterstitial(location);
            }
        });
    }
}
