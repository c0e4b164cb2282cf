/*
 * Checks what a launcher start sets up. It covers the five share platforms in their order, the ad
 * push dialog, Protocol.sActivity pointing at the new activity, a ChartBoostAd video init log, and
 * the leaderboard create and start logs while signed out.
 */
package com.seltenix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.seltenix.adpush.AdpushAgent;
import com.seltenix.advertisement.Protocol;
import com.umeng.social.UMSocialController;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppActivityStartTest {

    @Test
    public void theStartRunsFromTheLauncherIntoTheGame() {
        AppActivity activity = AppTestSupport.startFromLauncher().get();

        assertEquals(Arrays.asList(SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.TWITTER, SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL, SHARE_MEDIA.SINA),
                UMSocialController.getSelectedPlatforms());
        assertTrue(AdpushAgent.getInstance().isDisplayAdpush());
        assertSame(activity, Protocol.sActivity);
        assertTrue(AppTestSupport.logs("Cocos2dxHelper").contains("onVideoAdInitStart com.seltenix.advertisement.ChartBoostAd"));
        assertTrue(AppTestSupport.logs("GooglePlayLeaderboard").containsAll(Arrays.asList("onCreate, signed in: false", "onStart, signed in: false")));
    }
}
