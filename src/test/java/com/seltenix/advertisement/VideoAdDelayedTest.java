package com.seltenix.advertisement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.umeng.analytics.UMMobclickController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAdDelayedTest {

    /**
     * Videos wait for a fullscreen ad when the load is delayed; while no video is ready, a ready
     * fullscreen ad is shown in its place.
     */
    @Test
    public void delayedLoadWaitsForFullscreenWhichStandsInForTheVideo() {
        // These networks are switched off so that only the rest load video in this test.
        UMMobclickController.putConfigParam("enable_UnityAd_video_ad", "false");
        UMMobclickController.putConfigParam("enable_UnityAd_interstitial_ad", "false");
        UMMobclickController.putConfigParam("enable_IronSource_video_ad", "false");
        AdTestSupport.startEngine();
        // Set after startEngine, because startup reads the online setting and would leave it
        // false.
        Protocol.isDelayVideoLoad = true;
        VideoAd.Init();
        FullscreenAd.Init();
        AdTestSupport.advance(100);

        VideoAd.Load();
        AdTestSupport.advance(1900);
        FullscreenAd.Load();
        AdTestSupport.advance(1500);

        int mark = AdTestSupport.events().size();
        VideoAd.ShowVideo();
        AdTestSupport.advance(100);
        List<String> shown = AdTestSupport.eventsSince(mark);
        assertTrue(shown.toString(), shown.contains("onFullscreenAdOpen Admob"));

        // The videos were asked for once the fullscreen ad was ready (at 4 s), not at once.
        AdTestSupport.advance(50000 - 3600);
        assertFalse(AdTestSupport.events().contains("onVideoAdReceive Applovin"));
        AdTestSupport.advance(5000);
        assertTrue(AdTestSupport.events().contains("onVideoAdReceive Applovin"));
    }
}
