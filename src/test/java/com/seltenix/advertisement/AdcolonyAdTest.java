/*
 * Checks that a video from the only weighted network loads, shows, and reports display, completion
 * and hide once each.
 */
package com.seltenix.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.umeng.analytics.UMMobclickController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdcolonyAdTest {

    @Test
    public void aWatchedAdColonyVideoIsCompletedOnce() {
        UMMobclickController.putConfigParam("ad_view_weight_enable", "true");
        AdTestSupport.startEngine();
        Protocol.SetAdViewWeight("AdColony", 1);
        VideoAd.Init();
        AdTestSupport.advance(100);
        VideoAd.Load();
        // Runs the main looper 101 seconds, past the load's delays, until the video reports ready.
        AdTestSupport.advance(101000);
        assertTrue(VideoAd.isVideoReady());

        // Marks the event count so only this show's events are compared: exactly one completion
        // between display and hide.
        int mark = AdTestSupport.events().size();
        VideoAd.ShowVideo();
        AdTestSupport.advance(100);
        assertEquals(Arrays.asList("onVideoAdDisplayed AdColony", "onVideoCompleted", "onVideoAdHidden AdColony"),
                AdTestSupport.eventsSince(mark));
    }
}
