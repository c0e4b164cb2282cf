/*
 * Checks the offerwall in two tests. In the first, Init receives IronSource at once, Load receives
 * Tapjoy later, Tapjoy needs a weight before it counts as ready, and two shows go to Tapjoy and
 * then IronSource. The second test calls the credit bookkeeping directly. It keeps a running total
 * per network under a total key and a checksum key, and reports only the increase as a reward.
 */
package com.seltenix.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfferwallAdTest {

    @Test
    public void offerwallsLoadAndShowTapjoyFirst() {
        AdTestSupport.startEngine();
        OfferwallAd.Init();
        AdTestSupport.advance(100);
        // IronSource is received during Init, before any Load.
        assertTrue(AdTestSupport.events().contains("onOfferwallAdReceive IronSource"));

        OfferwallAd.Load();
        AdTestSupport.advance(8000);
        assertTrue(AdTestSupport.events().contains("onOfferwallAdReceive Tapjoy"));
        // Tapjoy has been received, yet it is not ready without a weight.
        assertFalse(OfferwallAd.IsOfferwallReady());
        Protocol.SetAdViewWeight("Tapjoy", 1);
        AdTestSupport.advance(0);
        assertTrue(OfferwallAd.IsOfferwallReady());

        int mark = AdTestSupport.events().size();
        // The first show goes to Tapjoy and the second to IronSource. Each is displayed and
        // hidden, and no reward event follows.
        OfferwallAd.ShowOfferwallAd();
        AdTestSupport.advance(100);
        OfferwallAd.ShowOfferwallAd();
        AdTestSupport.advance(100);
        List<String> shown = AdTestSupport.eventsSince(mark);
        shown.removeIf(event -> !event.startsWith("onOfferwallAdDisplayed") && !event.startsWith("onOfferwallAdHidden"));
        assertEquals(Arrays.asList("onOfferwallAdDisplayed Tapjoy", "onOfferwallAdHidden Tapjoy",
                "onOfferwallAdDisplayed IronSource", "onOfferwallAdHidden IronSource"), shown);
        assertFalse(AdTestSupport.events().toString().contains("onOfferwallAdReward"));
    }

    @Test
    public void creditsAreStoredWithAChecksumAndOnlyNewOnesReported() {
        AdTestSupport.startEngine();
        String check = "OfferwallChecknumTapjoy";
        String total = "totalOfferwallTapjoy";

        // The reward is the new total minus the stored one: 30 - 0 = 30 here, then 50 - 30 = 20.
        // The first argument, 30 and then 5, does not change it.
        OfferwallAd.handleAndSaveToatlCredits(30, 30, 0, check, total, "Tapjoy");
        assertEquals(30, Cocos2dxHelper.getIntegerForKey(total, 0));
        OfferwallAd.handleAndSaveToatlCredits(5, 50, 30, check, total, "Tapjoy");
        assertEquals(50, Cocos2dxHelper.getIntegerForKey(total, 0));
        assertEquals(Arrays.asList("onOfferwallAdReward Tapjoy 30", "onOfferwallAdReward Tapjoy 20"), AdTestSupport.events());

        // A total edited outside the game fails the checksum: nothing is paid or stored.
        Cocos2dxHelper.setIntegerForKey(total, 500);
        OfferwallAd.handleAndSaveToatlCredits(5, 600, 500, check, total, "Tapjoy");
        // The stored value stays 500, and 600 is not written.
        assertEquals(500, Cocos2dxHelper.getIntegerForKey(total, 0));

        // A first total of no credits is stored without a reward.
        OfferwallAd.handleAndSaveFirstCredits(0, 0, "OfferwallChecknumIronsource", "totalOfferwallIronsource", "IronSource");
        assertEquals(org.cocos2dx.lib.ApplicationInfo.md5("jiami@#$0#$%"), Cocos2dxHelper.getStringForKey("OfferwallChecknumIronsource", ""));
        // The zero first total writes the checksum key but adds no event, so only the two rewards
        // from above remain.
        assertEquals(2, AdTestSupport.events().size());
    }
}
