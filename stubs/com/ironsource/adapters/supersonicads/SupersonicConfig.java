/*
 * Stand-in for the IronSource mediation SDK (ad services are not rebuilt here): no network
 * and no UI. The ad units given to init with a non-empty app key become available on the main
 * looper (the rewarded video and the offerwall by themselves, the interstitial and banner on
 * load); without them a load fails with ERROR_CODE_INIT_FAILED. Showing an available ad reports
 * open, reward and close in the SDK's order; showing none reports the show failure. No offerwall
 * credits are ever earned here.
 */
package com.ironsource.adapters.supersonicads;

public class SupersonicConfig {

    private static final SupersonicConfig configObj = new SupersonicConfig();

    private boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        return configObj;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        this.clientSideCallbacks = clientSideCallbacks;
    }
}
