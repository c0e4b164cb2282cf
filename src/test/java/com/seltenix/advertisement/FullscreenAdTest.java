/*
 * Checks the interstitial flow in three stages. With nothing loaded, Show falls back to the ad
 * push dialog. After Init and Load, an Admob interstitial opens, closes and is received again.
 * SetInterval then holds back a plain Show, but not ForcedShow, until the interval has passed on
 * the wall clock.
 */
package com.seltenix.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seltenix.adpush.AdpushAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FullscreenAdTest {

    @Test
    public void fullscreenShowsOnIntervalOrForcedAndFallsBackToTheAdPush() throws Exception {
        Cocos2dxActivity activity = AdTestSupport.startEngine();
        // The ad push agent is created on this activity so that the fallback in Show has something
        // to display.
        AdpushAgent.getInstance().onCreate(activity);

        assertFalse(FullscreenAd.IsReady());
        FullscreenAd.Show();
        AdTestSupport.advance(100);
        assertTrue(AdpushAgent.getInstance().isDisplayAdpush());
        // The fallback dialog is closed so it does not stay over the following steps.
        ShadowDialog.getLatestDialog().dismiss();

        FullscreenAd.Init();
        AdTestSupport.advance(100);
        FullscreenAd.Load();
        AdTestSupport.advance(2000);
        assertTrue(FullscreenAd.IsReady());

        int mark = AdTestSupport.events().size();
        FullscreenAd.Show();
        AdTestSupport.advance(100);
        // The receive event comes after the close, so a new interstitial loads once the shown one
        // is closed.
        assertEquals(Arrays.asList("onFullscreenAdOpen Admob", "onFullscreenAdClose Admob", "onFullscreenAdReceive Admob"),
                AdTestSupport.eventsSince(mark));

        // Within the interval only a forced show goes through.
        FullscreenAd.SetInterval(2);
        // Right after a show, a 2-second interval refuses this Show, so the open count stays at 1.
        FullscreenAd.Show();
        AdTestSupport.advance(100);
        assertEquals(1, Collections.frequency(AdTestSupport.events(), "onFullscreenAdOpen Admob"));

        FullscreenAd.ForcedShow();
        AdTestSupport.advance(100);
        assertEquals(2, Collections.frequency(AdTestSupport.events(), "onFullscreenAdOpen Admob"));

        Thread.sleep(2100); // the interval is on the wall clock
        // More than 2 s have now passed, so a plain Show goes through again.
        FullscreenAd.Show();
        AdTestSupport.advance(100);
        assertEquals(3, Collections.frequency(AdTestSupport.events(), "onFullscreenAdOpen Admob"));
    }
}
