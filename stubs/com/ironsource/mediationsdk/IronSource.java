/*
 * Stand-in for the IronSource mediation SDK (ad services are not rebuilt here): no network
 * and no UI. The ad units given to init with a non-empty app key become available on the main
 * looper (the rewarded video and the offerwall by themselves, the interstitial and banner on
 * load); without them a load fails with ERROR_CODE_INIT_FAILED. Showing an available ad reports
 * open, reward and close in the SDK's order; showing none reports the show failure. No offerwall
 * credits are ever earned here.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.EnumSet;
import java.util.Set;

public class IronSource {

    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER
    }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Set<AD_UNIT> initialized = EnumSet.noneOf(AD_UNIT.class);
    private static String userId;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static OfferwallListener offerwallListener;
    private static LogListener logListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;
    private static boolean offerwallAvailable;

    private static void log(String message) {
        if (logListener != null) {
            logListener.onLog(IronSourceLogger.IronSourceTag.API, message, 1);
        }
    }

    private static IronSourceError notInitialized() {
        return new IronSourceError(IronSourceError.ERROR_CODE_INIT_FAILED, "Init failed or not called");
    }

    private static IronSourceError noAds() {
        return new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show");
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        log("init " + appKey);
        if (TextUtils.isEmpty(appKey)) {
            return;
        }
        for (AD_UNIT unit : adUnits) {
            if (!initialized.add(unit)) {
                continue;
            }
            if (unit == AD_UNIT.REWARDED_VIDEO) {
                setRewardedVideoAvailable(true);
            } else if (unit == AD_UNIT.OFFERWALL) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        offerwallAvailable = true;
                        if (offerwallListener != null) {
                            offerwallListener.onOfferwallAvailable(true);
                        }
                    }
                });
            }
        }
    }

    /** The device's advertising id. */
    public static String getAdvertiserId(Context context) {
        return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /**
     * The flag is ignored here, while the real SDK uses it to turn on debug logging for its
     * mediation adapters.
     */
    public static void setAdaptersDebug(boolean enabled) {
    }

    /**
     * This does nothing here, while the real SDK, with tracking on, follows connectivity changes
     * and updates ad availability from them.
     */
    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void setLogListener(LogListener listener) {
        logListener = listener;
    }

    /**
     * Both lifecycle hooks are empty here, while the real SDK uses them to follow the host
     * activity's lifecycle.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    // Interstitial

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        main.post(new Runnable() {
            @Override
            public void run() {
                interstitialReady = initialized.contains(AD_UNIT.INTERSTITIAL);
                if (interstitialListener != null) {
                    if (interstitialReady) {
                        interstitialListener.onInterstitialAdReady();
                    } else {
                        interstitialListener.onInterstitialAdLoadFailed(notInitialized());
                    }
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        final boolean ready = interstitialReady;
        interstitialReady = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (interstitialListener == null) {
                    return;
                }
                if (ready) {
                    interstitialListener.onInterstitialAdOpened();
                    interstitialListener.onInterstitialAdShowSucceeded();
                    interstitialListener.onInterstitialAdClosed();
                } else {
                    interstitialListener.onInterstitialAdShowFailed(noAds());
                }
            }
        });
    }

    // Rewarded video: the SDK loads it by itself once its unit is initialised.

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    private static void setRewardedVideoAvailable(final boolean available) {
        main.post(new Runnable() {
            @Override
            public void run() {
                rewardedVideoAvailable = available;
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoAvailabilityChanged(available);
                }
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        if (!rewardedVideoAvailable) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (rewardedVideoListener != null) {
                        rewardedVideoListener.onRewardedVideoAdShowFailed(noAds());
                    }
                }
            });
            return;
        }
        setRewardedVideoAvailable(false);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoAdOpened();
                    rewardedVideoListener.onRewardedVideoAdStarted();
                    rewardedVideoListener.onRewardedVideoAdEnded();
                    rewardedVideoListener.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo", "Virtual Item", 1));
                    rewardedVideoListener.onRewardedVideoAdClosed();
                }
            }
        });
        // Availability comes back at once here, queued after the show callbacks above. In the real
        // SDK the next video has to be fetched from the network first, so availability may return
        // later or not at all.
        setRewardedVideoAvailable(true);
    }

    // Offerwall

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static void showOfferwall() {
        final boolean available = offerwallAvailable;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (offerwallListener == null) {
                    return;
                }
                if (available) {
                    offerwallListener.onOfferwallOpened();
                    offerwallListener.onOfferwallClosed();
                } else {
                    offerwallListener.onOfferwallShowFailed(noAds());
                }
            }
        });
    }

    /** Credits come from the network's server after an offer is completed; none arrive here. */
    public static void getOfferwallCredits() {
        log("getOfferwallCredits");
    }

    // Banner

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        // The size argument is ignored here, while the real SDK sizes the banner by it.
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (banner.listener == null) {
                    return;
                }
                if (initialized.contains(AD_UNIT.BANNER)) {
                    banner.listener.onBannerAdLoaded();
                } else {
                    banner.listener.onBannerAdLoadFailed(notInitialized());
                }
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.listener = null;
    }
}
