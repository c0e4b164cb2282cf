/*
 * Checks mediated video and fullscreen ads through init, load and show, reading the events handed
 * to the game. The fullscreen is ready after 100 ms while the video needs a further 50 seconds,
 * and each show produces its events within 100 ms.
 */
package com.seltenix.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdmobMediationAdTest {

    @Test
    public void mediatedVideoAndFullscreenLoadAndShow() {
        Cocos2dxActivity activity = AdTestSupport.startEngine();
        Protocol.onCreate();
        AdmobMediationAd.init(activity);
        // init reports an init start for both formats at once.
        assertTrue(AdTestSupport.events().containsAll(Arrays.asList("onVideoAdInitStart AdmobMediation", "onFullscreenAdInitStart AdmobMediation")));

        AdmobMediationAd.loadAdmobMediationVideo();
        AdmobMediationAd.loadAdmobMediationFullscreen();
        AdTestSupport.advance(100);
        // At 100 ms the fullscreen is ready and the video not yet, so the two loads finish at
        // different times.
        assertTrue(AdmobMediationAd.isIsAdmobMediationFullscreenHasReady());
        assertFalse(AdmobMediationAd.isIsAdmobMediationVideoHasReady());
        AdTestSupport.advance(50000);
        assertTrue(AdmobMediationAd.isIsAdmobMediationVideoHasReady());

        int mark = AdTestSupport.events().size();
        AdmobMediationAd.showAdmobMediactionVideo();
        AdTestSupport.advance(100);
        assertEquals(Arrays.asList("onVideoAdDisplayed AdmobMediation", "onVideoCompleted", "onVideoAdHidden AdmobMediation"),
                AdTestSupport.eventsSince(mark));

        // Fresh mark for the fullscreen; after its close a receive event follows within the same
        // 100 ms.
        mark = AdTestSupport.events().size();
        AdmobMediationAd.showAdmobMediationFullscreen();
        AdTestSupport.advance(100);
        assertEquals(Arrays.asList("onFullscreenAdOpen AdmobMediation", "onFullscreenAdClose AdmobMediation",
                "onFullscreenAdReceive AdmobMediation"), AdTestSupport.eventsSince(mark));
    }
}
