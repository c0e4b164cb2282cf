/*
 * Drives the banner API in one test because each step depends on the state the step before it
 * left. Init builds a banner layout with six network views and Load fills them. Show and Hide
 * toggle one view, and weights change which network is shown. SetPosition moves the first banner,
 * and Destroy followed by onCreate rebuilds the layout. A failing load retries a bounded number of
 * times. AdTestSupport.advance moves the scheduler so that posted work runs.
 */
package com.seltenix.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    /**
     * The banner layout is taken to be the last child of the content view, so Init must have added
     * it after everything else.
     */
    private static RelativeLayout bannerLayout(Cocos2dxActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void bannersLoadShowHideMoveAndRetry() {
        Cocos2dxActivity activity = AdTestSupport.startEngine();
        BannerAd.Init();
        AdTestSupport.advance(100);
        RelativeLayout layout = bannerLayout(activity);
        // Six children, one for each network whose receive event is checked after Load.
        assertEquals(6, layout.getChildCount());

        // Events go into one shared log, so recording its size here lets eventsSince return only
        // what the following calls caused.
        int mark = AdTestSupport.events().size();
        BannerAd.Load();
        AdTestSupport.advance(2000);
        assertTrue(AdTestSupport.eventsSince(mark).containsAll(Arrays.asList("onBannerAdReceive Facebook", "onBannerAdReceive Admob",
                "onBannerAdReceive Admob_Low", "onBannerAdReceive Applovin", "onBannerAdReceive Applovin_High", "onBannerAdReceive IronSource")));

        // Fixed order: Facebook first.
        BannerAd.Show();
        AdTestSupport.advance(0);
        List<String> events = AdTestSupport.events();
        assertEquals("onBannerAdShow Facebook", events.get(events.size() - 1));
        // The test relies on the Facebook banner being child 4 of the layout.
        View facebook = layout.getChildAt(4);
        assertEquals(View.VISIBLE, facebook.getVisibility());
        BannerAd.Hide();
        AdTestSupport.advance(0);
        assertEquals(View.GONE, facebook.getVisibility());

        // Weighted: the network furthest below its share goes first.
        Protocol.EnableAdViewWeight(true, 1);
        // Worked case: Admob_Low has weight 2 of 3 and Applovin 1 of 3. Admob_Low shows first. Its
        // share of shows becomes 1 of 1, against 2 of 3 of the weight, while Applovin stays at 0
        // of 1 against 1 of 3. So Applovin is now furthest below its share and shows second.
        Protocol.SetAdViewWeight("Admob_Low", 2);
        Protocol.SetAdViewWeight("Applovin", 1);
        AdTestSupport.advance(0);
        mark = AdTestSupport.events().size();
        BannerAd.Show();
        BannerAd.Hide();
        BannerAd.Show();
        AdTestSupport.advance(0);
        List<String> shows = AdTestSupport.eventsSince(mark);
        // Only these two show events are kept, in log order, so other events cannot disturb the
        // order check.
        shows.retainAll(Arrays.asList("onBannerAdShow Admob_Low", "onBannerAdShow Applovin"));
        assertEquals(Arrays.asList("onBannerAdShow Admob_Low", "onBannerAdShow Applovin"), shows);

        BannerAd.SetPosition(12, 34, false);
        AdTestSupport.advance(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getChildAt(0).getLayoutParams();
        assertEquals(12, params.leftMargin);
        assertEquals(34, params.topMargin);
        // After SetPosition(12, 34, false) the first banner carries both margins and is still
        // aligned to the parent bottom.
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

        BannerAd.Destroy();
        AdTestSupport.advance(0);
        // Destroy leaves the layout with no children, and onCreate builds a new layout with six
        // views and the default bottom alignment.
        assertEquals(0, layout.getChildCount());
        BannerAd.onCreate();
        AdTestSupport.advance(2000);
        RelativeLayout rebuilt = bannerLayout(activity);
        assertEquals(6, rebuilt.getChildCount());
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) rebuilt.getChildAt(0).getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

        // A failing load is retried four times, then it stops until Show asks again.
        ((AdView) rebuilt.getChildAt(0)).setAdUnitId("");
        // The empty ad unit id makes the Admob loads fail. Over ten simulated minutes the failure
        // event appears five times: the first load plus four retries.
        BannerAd.Load();
        AdTestSupport.advance(10 * 60 * 1000);
        String failure = "onBannerAdLoadFail Admob 1";
        assertEquals(5, Collections.frequency(AdTestSupport.events(), failure));
        // Show starts the retry cycle again, adding another five failures for a total of ten.
        BannerAd.Show();
        AdTestSupport.advance(10 * 60 * 1000);
        assertEquals(10, Collections.frequency(AdTestSupport.events(), failure));
    }
}
