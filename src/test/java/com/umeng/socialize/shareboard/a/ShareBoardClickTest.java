/*
 * Checks the share board's click handling. @Before builds a plain activity, initialises the social
 * SDK, selects five platforms and shows a board with the share text. Each test sets connectivity,
 * clicks one platform cell, and checks that the board closes and what follows. Offline, Facebook
 * only gets a toast while SMS still starts an SMS intent. Online, Twitter gets a send intent for
 * its app.
 */
package com.umeng.socialize.shareboard.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.social.UMSocialController;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The share board's click handler b, on a board built from the platforms the game selects. */
@RunWith(RobolectricTestRunner.class)
public class ShareBoardClickTest {

    private Activity activity;
    private a board;

    @Before
    public void openBoard() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UMSocialController.initSocialSDK(activity);
        // These five platforms produce the five cells that click expects.
        UMSocialController.selectPlatforms(new SHARE_MEDIA[]{SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.TWITTER,
                SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL, SHARE_MEDIA.SINA});
        board = new a(activity, "Beat my score!");
        board.show();
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online means an active, connected Wi-Fi network. Offline means no active network at all.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private void click(SHARE_MEDIA platform) {
        // The cells are the first child of the board dialog's content view.
        ViewGroup cells = (ViewGroup) ((ViewGroup) board.c.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(5, cells.getChildCount());
        for (int i = 0; i < cells.getChildCount(); i++) {
            TextView cell = (TextView) cells.getChildAt(i);
            // A cell is matched when its text equals the enum constant's name, for example "SMS".
            if (cell.getText().toString().equals(platform.name())) {
                cell.performClick();
                // Runs the work the click posted, such as a toast or a started activity, before
                // the assertions.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Throws when no cell matches, so a missing platform cannot pass silently.
        throw new AssertionError("no cell for " + platform);
    }

    @Test
    public void offlineAPlatformOtherThanSmsOnlyWarns() {
        setOnline(false);

        click(SHARE_MEDIA.FACEBOOK);

        assertFalse(board.c.isShowing());
        assertEquals("Your network is not available, please check your network connection...", ShadowToast.getTextOfLatestToast());
        // No activity is started, so nothing is shared.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineSmsStillShares() {
        setOnline(false);

        click(SHARE_MEDIA.SMS);

        assertFalse(board.c.isShowing());
        assertNull(ShadowToast.getLatestToast());
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        // The SMS share uses ACTION_SENDTO with an "smsto:" address and carries the text in
        // "sms_body".
        assertEquals("Beat my score!", sms.getStringExtra("sms_body"));
    }

    @Test
    public void onlineAnyPlatformShares() {
        setOnline(true);

        click(SHARE_MEDIA.TWITTER);

        assertFalse(board.c.isShowing());
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.twitter.android", send.getPackage());
        // The send is aimed at the Twitter app package, and EXTRA_TEXT only has to contain the
        // share text, not equal it.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Beat my score!"));
    }
}
