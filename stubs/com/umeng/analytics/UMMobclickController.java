/*
 * Stand-in for the Umeng analytics and online-parameter service (not rebuilt here). An event
 * is recorded in the log under the tag "UMMobclickController". Online parameters come from
 * Umeng's server and none is received on these machines, so each reads as "" unless one was
 * put here with putConfigParam (as a test does to reach the branches that read one).
 */
package com.umeng.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class UMMobclickController {

    private static final String TAG = "UMMobclickController";
    private static final Map<String, String> configParams = new HashMap<>();

    public static void event(String eventId, String label) {
        Log.i(TAG, label == null ? eventId : eventId + " " + label);
    }

    public static String getConfigParams(String key) {
        String value = configParams.get(key);
        return value == null ? "" : value;
    }

    /** Puts an online parameter as if Umeng's server had sent it. */
    public static void putConfigParam(String key, String value) {
        configParams.put(key, value);
    }
}
