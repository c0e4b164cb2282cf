/*
 * Stand-in for the MoPub SDK (ad services are not rebuilt here): no network and no UI.
 * Initialisation completes at once and reports success. A load for a non-empty ad unit id
 * reports "loaded" on the main looper, one for an empty id fails with MISSING_AD_UNIT_ID;
 * showing a loaded ad reports shown (started, completed with its reward) and then dismissed
 * (closed), after which it is no longer loaded.
 */
package com.mopub.common;

public interface SdkInitializationListener {

    void onInitializationFinished();
}
