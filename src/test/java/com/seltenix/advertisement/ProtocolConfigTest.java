/*
 * Checks how online config values read through UMMobclickController steer Protocol. They cover the
 * weight switch and weight list, the Admob app key, the sorted ad lists, the isOpen switches and
 * the allow-ad time. The config params are put before startEngine, so Protocol reads them at
 * start. Later weight changes are checked after AdTestSupport.advance has run the posted work.
 */
package com.seltenix.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.umeng.analytics.UMMobclickController;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProtocolConfigTest {

    private static List<String> names(List<AdInfo> list) {
        List<String> names = new ArrayList<>();
        for (AdInfo info : list) {
            names.add(info.getName());
        }
        return names;
    }

    /**
     * Formats now plus or minus one hour (sign times 3 600 000 ms) in the pattern that
     * date2TimeStamp parses below.
     */
    private static String inAnHour(int sign) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + sign * 3600000L));
    }

    @Test
    public void settingsAndWeightsDecideWhatIsShownAndWhen() {
        UMMobclickController.putConfigParam("ad_view_weight_enable", "true");
        // The Vungle entry has no value and is missing from every sorted list checked below.
        UMMobclickController.putConfigParam("ad_view_weight_list", "[{\"name\":\"Admob\",\"value\":3},{\"name\":\"Facebook\",\"value\":1},{\"name\":\"Vungle\"}]");
        UMMobclickController.putConfigParam("admob_appkey", "ca-app-pub-online/1");
        Cocos2dxActivity activity = AdTestSupport.startEngine();

        assertTrue(Protocol.isUseWeightArithmetic());
        assertEquals("ca-app-pub-online/1", Protocol.sAdmobAppKey);
        // The config value replaces the Admob app key, while the banner key keeps its string
        // resource.
        assertEquals(activity.getString(com.daaluugame.dunk.R.string.admob_appkey_banner), Protocol.sAdmobBannerAppKey);
        assertEquals("applovin-video-high", Protocol.sAppLovin_video2_zoneid);
        assertNotNull(Protocol.sAdRequest);
        assertFalse(Protocol.isDelayVideoLoad);

        AdTestSupport.advance(0);
        List<String> heavyFirst = Arrays.asList("Admob", "Facebook");
        // With nothing shown yet, the weights 3 and 1 sort the heavier network first.
        assertEquals(heavyFirst, names(Protocol.getSortBannerAdList()));
        assertEquals(heavyFirst, names(Protocol.getSortFullAdList()));
        assertTrue(Protocol.isAdmobWeightHas());
        assertTrue(Protocol.isFacebookWeightHas());

        // A show moves Admob's share of the shows above its share of the weight, in that list only.
        Protocol.getSortVedioAdList().get(0).addShowCount();
        // One Admob video show puts its show share at 1 of 1 against a weight share of 3 of 4.
        // Facebook sits at 0 of 1 against 1 of 4, so Facebook moves ahead. The offerwall list
        // keeps its own counts and its order.
        assertEquals(Arrays.asList("Facebook", "Admob"), names(Protocol.getSortVedioAdList()));
        assertEquals(heavyFirst, names(Protocol.getSortOfferwallAdList()));

        // A weight of 0 removes Admob from the lists and clears isAdmobWeightHas.
        Protocol.SetAdViewWeight("Admob", 0);
        AdTestSupport.advance(0);
        assertEquals(Arrays.asList("Facebook"), names(Protocol.getSortBannerAdList()));
        assertFalse(Protocol.isAdmobWeightHas());

        Protocol.ClearAllAdViewWeight();
        Protocol.EnableAdViewWeight(false, 4);
        AdTestSupport.advance(0);
        // With all weights cleared and the switch off, the lists are empty.
        assertTrue(Protocol.getSortFullAdList().isEmpty());
        assertFalse(Protocol.isFacebookWeightHas());
        assertFalse(Protocol.isUseWeightArithmetic());

        // With no config for the key this is true. Once the config holds "FALSE" it is false. A
        // missing key paired with "isDealyVideoLoad" gives false.
        assertTrue(Protocol.isOpen("enable_admob_banner_ad", "enable_admob_banner_ad"));
        UMMobclickController.putConfigParam("enable_admob_banner_ad", "FALSE");
        assertFalse(Protocol.isOpen("enable_admob_banner_ad", "enable_admob_banner_ad"));
        assertFalse(Protocol.isOpen("no_online_value", "isDealyVideoLoad"));

        assertTrue(Protocol.isAllowAd());
        // isAllowAd is false while s_fAllowAdTick lies an hour ahead, and true once it lies an
        // hour behind.
        Protocol.s_fAllowAdTick = Protocol.date2TimeStamp(inAnHour(1), "yyyy-MM-dd HH:mm:ss");
        assertFalse(Protocol.isAllowAd());
        Protocol.s_fAllowAdTick = Protocol.date2TimeStamp(inAnHour(-1), "yyyy-MM-dd HH:mm:ss");
        assertTrue(Protocol.isAllowAd());
    }
}
