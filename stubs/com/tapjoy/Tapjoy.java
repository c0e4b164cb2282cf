/*
 * Stand-in for the Tapjoy SDK (ad services are not rebuilt here): no network and no UI.
 * Connecting with a non-empty SDK key succeeds at once. Requesting content for a placement with a
 * non-empty name, once connected, reports success and content ready on the main looper (otherwise
 * the request fails); showing ready content reports show, video start/complete and the reward
 * request for a placement with a video listener, then dismiss, after which it is no longer ready.
 * Currency comes from the network's server after an offer is completed: none arrives here, so
 * the balance stays 0 and no earned-currency callback fires.
 */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Hashtable;

public class Tapjoy {

    private static boolean connected;
    private static TJEarnedCurrencyListener earnedCurrencyListener;

    /**
     * The listener fires before connect returns; the real SDK reports only after reaching its
     * server.
     */
    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> connectFlags, TJConnectListener listener) {
        connected = !TextUtils.isEmpty(sdkKey);
        if (listener != null) {
            if (connected) {
                listener.onConnectSuccess();
            } else {
                listener.onConnectFailure();
            }
        }
        return connected;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setActivity(Activity activity) {
    }

    /**
     * Empty here; the real SDK tracks sessions with these calls.
     */
    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }

    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
        earnedCurrencyListener = listener;
    }

    public static void getCurrencyBalance(final TJGetCurrencyBalanceListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    listener.onGetCurrencyBalanceResponse("Coins", 0);
                } else {
                    listener.onGetCurrencyBalanceResponseFailure("Tapjoy is not connected");
                }
            }
        });
    }
}
