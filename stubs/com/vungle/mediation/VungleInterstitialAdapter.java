/*
 * Stand-in for an AdMob mediation adapter (ad services are not rebuilt here): the class names
 * the adapter in a request, and its builder packs the extras into a Bundle.
 */
package com.vungle.mediation;

public class VungleInterstitialAdapter {
}
