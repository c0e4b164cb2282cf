/*
 * Stand-in for the Unity Ads SDK (ad services are not rebuilt here): no network and no UI.
 * Initialised with a non-empty game id, every non-empty placement reads as ready; without one,
 * initialize reports INITIALIZE_FAILED on the main looper. Showing a ready placement reports start
 * and a COMPLETED finish, after which the SDK caches it again and reports it ready; showing one
 * that is not ready reports SHOW_ERROR.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        INITIALIZE_FAILED, SHOW_ERROR
    }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Set<String> showing = new HashSet<>();
    private static boolean initialized;
    private static IUnityAdsListener listener;

    /**
     * testMode is ignored here; the real SDK serves test ads when it is true.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener, boolean testMode) {
        listener = unityAdsListener;
        initialized = !TextUtils.isEmpty(gameId);
        if (!initialized) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "Unity Ads needs a game id");
                }
            });
        }
    }

    public static boolean isReady(String placementId) {
        return initialized && !TextUtils.isEmpty(placementId) && !showing.contains(placementId);
    }

    public static void show(Activity activity, final String placementId) {
        final boolean ready = isReady(placementId);
        if (ready) {
            showing.add(placementId);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
                    return;
                }
                listener.onUnityAdsStart(placementId);
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                showing.remove(placementId);
                listener.onUnityAdsReady(placementId);
            }
        });
    }
}
