/*
 * Stand-in for the Vungle SDK (ad services are not rebuilt here): no network and no UI.
 * init with a non-empty app id succeeds at once. Once initialised, loading a non-empty placement
 * reports onAdLoad on the main looper (an empty one fails with NO_SERVE, and any load before init
 * with VUNGLE_NOT_INTIALIZED); playing a loaded placement reports start and a completed end, after
 * which it is no longer loaded; playing one that is not loaded reports NO_SERVE.
 */
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

public class Vungle {

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Set<String> loaded = new HashSet<>();
    private static boolean initialized;

    /**
     * Callbacks fire before init returns here, unlike the real SDK, which reports after reaching
     * its server; onAutoCacheAdAvailable never fires.
     */
    public static void init(String appId, Context context, InitCallback callback) {
        initialized = !TextUtils.isEmpty(appId);
        if (initialized) {
            callback.onSuccess();
        } else {
            callback.onError(new VungleException(VungleException.VUNGLE_NOT_INTIALIZED));
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void loadAd(final String placementId, final LoadAdCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!initialized) {
                    callback.onError(placementId, new VungleException(VungleException.VUNGLE_NOT_INTIALIZED));
                } else if (TextUtils.isEmpty(placementId)) {
                    callback.onError(placementId, new VungleException(VungleException.NO_SERVE));
                } else {
                    loaded.add(placementId);
                    callback.onAdLoad(placementId);
                }
            }
        });
    }

    public static boolean canPlayAd(String placementId) {
        return loaded.contains(placementId);
    }

    /** The ad config is not used here. */
    public static void playAd(final String placementId, Object adConfig, final PlayAdCallback callback) {
        final boolean wasLoaded = loaded.remove(placementId);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!wasLoaded) {
                    callback.onError(placementId, new VungleException(VungleException.NO_SERVE));
                    return;
                }
                callback.onAdStart(placementId);
                callback.onAdEnd(placementId, true, false);
            }
        });
    }
}
