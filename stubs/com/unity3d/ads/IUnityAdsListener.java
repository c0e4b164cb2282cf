/*
 * Stand-in for the Unity Ads SDK (ad services are not rebuilt here): no network and no UI.
 * Initialised with a non-empty game id, every non-empty placement reads as ready; without one,
 * initialize reports INITIALIZE_FAILED on the main looper. Showing a ready placement reports start
 * and a COMPLETED finish, after which the SDK caches it again and reports it ready; showing one
 * that is not ready reports SHOW_ERROR.
 */
package com.unity3d.ads;

public interface IUnityAdsListener {

    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
