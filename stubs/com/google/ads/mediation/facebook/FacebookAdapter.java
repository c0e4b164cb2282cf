/*
 * Stand-in for an AdMob mediation adapter (ad services are not rebuilt here): the class names
 * the adapter in a request, and its builder packs the extras into a Bundle.
 */
package com.google.ads.mediation.facebook;

import android.os.Bundle;

public class FacebookAdapter {

    public static class FacebookExtrasBundleBuilder {

        private final Bundle extras = new Bundle();

        public FacebookExtrasBundleBuilder setNativeAdChoicesIconExpandable(boolean expandable) {
            extras.putBoolean("nativeAdChoicesIconExpandable", expandable);
            return this;
        }

        public Bundle build() {
            return extras;
        }
    }
}
