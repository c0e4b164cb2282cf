package com.seltenix.adpush;

import android.content.BroadcastReceiver;
import android.content.Context;

/**
 * Listens to the screen for the ad push; the activity stops it when it is destroyed.
 */
public class ScreenListener {

    private static BroadcastReceiver receiver = null;

    /**
     * Calling it again, or with nothing registered, does nothing. The receiver is forgotten even
     * when unregistering fails.
     */
    public static void unregisterListener(Context context) {
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // it was registered on another context
            }
            receiver = null;
        }
    }
}
