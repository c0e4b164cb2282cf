/*
 * Checks that a video with an Applovin weight loads within 51 s of scheduler time after Load and
 * becomes ready. On ShowVideo it is displayed, reports completion and is hidden, in that order.
 */
package com.seltenix.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {

    @Test
    public void aLoadedVideoIsShownAndRewarded() {
        AdTestSupport.startEngine();
        Protocol.SetAdViewWeight("Applovin", 1);
        VideoAd.Init();
        AdTestSupport.advance(100);
        // Init alone makes no video ready; the load starts with Load.
        assertFalse(VideoAd.isVideoReady());

        VideoAd.Load();
        AdTestSupport.advance(51000);
        assertTrue(AdTestSupport.events().contains("onVideoAdReceive Applovin"));
        assertTrue(VideoAd.isVideoReady());

        int mark = AdTestSupport.events().size();
        VideoAd.ShowVideo();
        AdTestSupport.advance(100);
        assertEquals(Arrays.asList("onVideoAdDisplayed Applovin", "onVideoCompleted", "onVideoAdHidden Applovin"),
                AdTestSupport.eventsSince(mark));
    }
}
