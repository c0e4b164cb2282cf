/*
 * Stand-in for the IronSource mediation SDK (ad services are not rebuilt here): no network
 * and no UI. The ad units given to init with a non-empty app key become available on the main
 * looper (the rewarded video and the offerwall by themselves, the interstitial and banner on
 * load); without them a load fails with ERROR_CODE_INIT_FAILED. Showing an available ad reports
 * open, reward and close in the SDK's order; showing none reports the show failure. No offerwall
 * credits are ever earned here.
 */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {

    /** There are no adapters to check here; it says so in the log. */
    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "IronSource stand-in: no adapters to validate");
    }
}
