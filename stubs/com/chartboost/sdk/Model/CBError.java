/*
 * Stand-in for the Chartboost SDK (ad services are not rebuilt here): no network and no UI.
 * Once started with a non-empty app id and signature, caching a location reports it cached on the
 * main looper (before that the cache fails with SESSION_NOT_STARTED); showing a cached location
 * reports display (and, for a rewarded video, completion) then dismiss and close, after which it
 * is no longer cached; showing one that is not cached fails with NO_AD_FOUND.
 */
package com.chartboost.sdk.Model;

public class CBError {

    public enum CBImpressionError {
        SESSION_NOT_STARTED, NO_AD_FOUND
    }

    public enum CBClickError {
        URI_INVALID
    }
}
