/*
 * Stand-in for an AdMob mediation adapter (ad services are not rebuilt here): the class names
 * the adapter in a request, and its builder packs the extras into a Bundle.
 */
package com.applovin.mediation;

import android.os.Bundle;

public class AppLovinExtras {

    public static class Builder {

        private final Bundle extras = new Bundle();

        public Builder setMuteAudio(boolean muteAudio) {
            extras.putBoolean("mute_audio", muteAudio);
            return this;
        }

        public Bundle build() {
            return extras;
        }
    }
}
