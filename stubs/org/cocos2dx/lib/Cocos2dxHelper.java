/*
 * Stand-in for the cocos2d-x engine's helper (the engine and the game's C++ side are
 * not here). What would cross to C++ is logged under the tag "Cocos2dxHelper", one line
 * per call, so a run can read it; the key-value store is kept in SharedPreferences.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class Cocos2dxHelper {

    private static final String TAG = "Cocos2dxHelper";
    private static final String PREFS_NAME = "Cocos2dxPrefsFile";

    public static Activity getActivity() {
        return (Activity) Cocos2dxActivity.getContext();
    }

    public static void sendCustomEventToCpp(String event) {
        Log.i(TAG, event);
    }

    public static void sendCustomEventToCpp(String event, String value) {
        Log.i(TAG, event + " " + value);
    }

    public static void sendCustomEventToCpp(String event, String value, int code) {
        Log.i(TAG, event + " " + value + " " + code);
    }

    public static void nativeSetPhotoData(String path) {
        Log.i(TAG, "nativeSetPhotoData " + path);
    }

    private static SharedPreferences prefs() {
        return Cocos2dxActivity.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringForKey(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void setStringForKey(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getIntegerForKey(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void setIntegerForKey(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
