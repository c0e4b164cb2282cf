/*
 * Walks AppActivity through its lifecycle and checks what each step reaches. That covers
 * Protocol.isOnResume, the JPush resume and pause logs, the ad push dialog and the game's pause
 * and resume logs. setForeground decides how the activity manager reports the process, and that
 * decides whether a restart shows the ad push again.
 */
package com.seltenix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seltenix.adpush.AdpushAgent;
import com.seltenix.advertisement.Protocol;
import com.seltenix.tenjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppActivityLifecycleTest {

    @Test
    public void lifecycleReachesTheAdsTheAdPushAndJPush() {
        AppTestSupport.setForeground(true);
        ActivityController<AppActivity> controller = AppTestSupport.startFromLauncher();
        AppActivity activity = controller.get();
        assertTrue(Protocol.isOnResume);
        assertTrue(AppTestSupport.logs("JPushInterface").contains("onResume " + AppActivity.class.getName()));

        // While the ad push is on screen the engine's resume pauses the game again.
        ShadowLog.clear();
        // Calling onRealResume while the ad push is up logs a resume followed at once by a pause.
        activity.onRealResume();
        assertEquals(Arrays.asList("game resumed", "game paused"), AppTestSupport.logs("Cocos2dxActivity"));
        // Close gives the game back.
        ShadowLog.clear();
        ShadowDialog.getLatestDialog().findViewById(R.id.closeBtn).performClick();
        assertEquals(Arrays.asList("game resumed"), AppTestSupport.logs("Cocos2dxActivity"));

        // An in-app switch shows the ad push again on restart; a return from the background does not.
        controller.pause().stop().restart().start().resume();
        AppTestSupport.idle();
        assertTrue(AdpushAgent.getInstance().isDisplayAdpush());
        ShadowLog.clear();
        ShadowDialog.getLatestDialog().findViewById(R.id.closeBtn).performClick();
        assertEquals(Arrays.asList("game resumed"), AppTestSupport.logs("Cocos2dxActivity"));
        // Reporting the process as cached makes the following stop and restart count as a return
        // from the background.
        AppTestSupport.setForeground(false);
        controller.pause().stop();
        assertFalse(Protocol.isOnResume);
        assertTrue(AppTestSupport.logs("JPushInterface").contains("onPause " + AppActivity.class.getName()));
        controller.restart().start().resume();
        AppTestSupport.idle();
        assertFalse(AdpushAgent.getInstance().isDisplayAdpush());

        // displayAdpush reports that it showed the dialog. Destroying the activity then sets
        // Protocol.isNeedReCreate and takes the ad push down.
        assertTrue(AdpushAgent.getInstance().displayAdpush());
        controller.pause().stop().destroy();
        assertTrue(Protocol.isNeedReCreate);
        assertFalse(AdpushAgent.getInstance().isDisplayAdpush());
    }
}
