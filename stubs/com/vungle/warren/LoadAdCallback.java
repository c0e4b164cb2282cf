/*
 * Stand-in for the Vungle SDK (ad services are not rebuilt here): no network and no UI.
 * init with a non-empty app id succeeds at once. Once initialised, loading a non-empty placement
 * reports onAdLoad on the main looper (an empty one fails with NO_SERVE, and any load before init
 * with VUNGLE_NOT_INTIALIZED); playing a loaded placement reports start and a completed end, after
 * which it is no longer loaded; playing one that is not loaded reports NO_SERVE.
 */
package com.vungle.warren;

public interface LoadAdCallback {

    void onAdLoad(String placementId);

    void onError(String placementId, Throwable throwable);
}
