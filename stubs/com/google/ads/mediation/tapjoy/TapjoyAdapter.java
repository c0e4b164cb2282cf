/*
 * Stand-in for an AdMob mediation adapter (ad services are not rebuilt here): the class names
 * the adapter in a request, and its builder packs the extras into a Bundle.
 */
package com.google.ads.mediation.tapjoy;

import android.os.Bundle;

public class TapjoyAdapter {

    public static class TapjoyExtrasBundleBuilder {

        private final Bundle extras = new Bundle();

        public TapjoyExtrasBundleBuilder setDebug(boolean debug) {
            extras.putBoolean("debug", debug);
            return this;
        }

        public Bundle build() {
            return extras;
        }
    }
}
