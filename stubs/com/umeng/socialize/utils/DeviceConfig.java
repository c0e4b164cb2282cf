/*
 * Stand-in for the Umeng share SDK (not rebuilt here): the platforms that a share can go to,
 * and a share board that shows one cell per selected platform and hands a share on to the
 * system's send intent for that platform.
 */
package com.umeng.socialize.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DeviceConfig {

    /** Whether the connectivity service has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
