/*
 * Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt here): no
 * network and no UI. A load with a non-empty placement id reports onAdLoaded on the main
 * looper, one with an empty id reports NO_FILL (1001); showing a loaded ad reports display,
 * impression (and, for a rewarded video, completion) and then dismissal, once per load.
 */
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
