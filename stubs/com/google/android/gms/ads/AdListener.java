/*
 * Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt here): no network and
 * no UI. A load with a non-empty ad unit id reports "loaded" on the main looper, one with an
 * empty id reports ERROR_CODE_INVALID_REQUEST; showing a loaded ad reports its open, reward
 * and close callbacks in the SDK's order, after which it is no longer loaded.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
