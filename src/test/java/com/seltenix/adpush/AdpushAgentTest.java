/*
 * Drives the ad-push agent's two dialogs on a Robolectric activity: the push dialog's show, open
 * and close paths with its allow check, and the exit dialog's cancel and exit buttons. Each test
 * starts a new activity and binds the singleton agent to it, with the allow check set to null,
 * which the first test shows counts as allowed. Clicks may post work to the main looper, so each
 * is followed by idle before state is checked.
 */
package com.seltenix.adpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import com.seltenix.frame.ui.ActivityManager;
import com.seltenix.tenjin.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdpushAgentTest {

    private Cocos2dxActivity activity;
    /**
     * A singleton shared by all tests, so start binds it to each new activity.
     */
    private final AdpushAgent agent = AdpushAgent.getInstance();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        agent.onCreate(activity);
        agent.setCheckAllowFunc(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adPushShowsWhenAllowedOpenFollowsTheLinkCloseDismisses() {
        assertTrue(agent.displayAdpush());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(agent.isDisplayAdpush());
        assertNotNull(((ImageView) dialog.findViewById(R.id.imageview)).getDrawable());
        assertEquals("Open", ((Button) dialog.findViewById(R.id.openBtn)).getText().toString());
        // While one push is shown, a second call returns false and shows nothing.
        assertFalse(agent.displayAdpush());

        dialog.findViewById(R.id.openBtn).performClick();
        idle();
        assertFalse(agent.isDisplayAdpush());
        // Open dismisses the dialog and starts a VIEW intent carrying the push's link.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.daaluugame.dunk", link.getDataString());

        assertTrue(agent.displayAdpush());
        ShadowDialog.getLatestDialog().findViewById(R.id.closeBtn).performClick();
        idle();
        assertFalse(agent.isDisplayAdpush());
        // Close dismisses without starting any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A check that returns false blocks display; resetting the dialog shadow first makes any
        // new dialog detectable.
        agent.setCheckAllowFunc(() -> false);
        ShadowDialog.reset();
        assertFalse(agent.displayAdpush());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void exitDialogCancelsOrExitsTheGame() {
        // Registered with the manager so the exit path can reach it.
        ActivityManager.getInstance().addActivity(activity);

        Dialog exit = agent.getExitDialog();
        assertEquals("Exit", ((Button) exit.findViewById(R.id.button1)).getText().toString());
        // button2 dismisses and leaves the activity running; button1 dismisses and finishes it.
        exit.findViewById(R.id.button2).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        exit = agent.getExitDialog();
        exit.findViewById(R.id.button1).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertTrue(activity.isFinishing());
    }
}
