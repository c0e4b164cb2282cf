package com.seltenix.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.seltenix.frame.utils.Log;

/**
 * Checks that Google Play services are there to use. When they are missing but the Play Store
 * can install them, it opens their store page and waits for that result.
 */
public class GooglePlayHelper {

    private static final String TAG = "GooglePlayHelper";
    private static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";
    private static final String PLAY_STORE_PACKAGE = "com.android.vending";
    /**
     * onActivityResult matches this code. It must differ from the activity's other request codes,
     * such as RC_SIGN_IN 9001.
     */
    static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    private static boolean isInstalled(Activity activity, String packageName) {
        try {
            // An installed but disabled package counts as missing.
            return activity.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True only when Play services are installed and enabled. Otherwise it returns false at once,
     * even after it opened the store page.
     */
    public static boolean checkPlayServices(Activity activity) {
        if (isInstalled(activity, PLAY_SERVICES_PACKAGE)) {
            return true;
        }
        if (isInstalled(activity, PLAY_STORE_PACKAGE)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PLAY_SERVICES_PACKAGE));
            // Pinned to the Play Store so the market link does not open in another store app.
            intent.setPackage(PLAY_STORE_PACKAGE);
            try {
                activity.startActivityForResult(intent, PLAY_SERVICES_RESOLUTION_REQUEST);
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "Play Store cannot install Google Play services");
            }
        } else {
            Log.i(TAG, "This device does not support Google Play services.");
        }
        return false;
    }

    /**
     * True only for the result of the store page opened above.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return requestCode == PLAY_SERVICES_RESOLUTION_REQUEST;
    }

    public static void onDestroy() {
    }
}
