/*
 * Checks that clearing all ad weights turns a loaded, weighted fullscreen ad back to not ready.
 */
package com.seltenix.advertisement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.umeng.analytics.UMMobclickController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdWeightClearTest {

    @Test
    public void clearingTheWeightsLeavesNoWeightedFullscreenReady() {
        // Config is set before the engine starts so Init reads it: weighting on, one weighted
        // network, the other interstitial source off.
        UMMobclickController.putConfigParam("ad_view_weight_enable", "true");
        UMMobclickController.putConfigParam("ad_view_weight_list", "[{\"name\":\"Admob_Low\",\"value\":1}]");
        UMMobclickController.putConfigParam("enable_ironSource_interstitial_ad", "false");
        AdTestSupport.startEngine();
        FullscreenAd.Init();
        // Advancing the main looper runs the delayed init and load steps; two seconds lets this
        // load report ready.
        AdTestSupport.advance(100);
        FullscreenAd.Load();
        AdTestSupport.advance(2000);
        assertTrue(FullscreenAd.IsReady());

        Protocol.ClearAllAdViewWeight();
        // Advancing by zero runs work the clear posted before the check.
        AdTestSupport.advance(0);
        assertFalse(FullscreenAd.IsReady());
    }
}
