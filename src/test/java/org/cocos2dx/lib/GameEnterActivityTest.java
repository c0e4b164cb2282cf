/*
 * Checks the entry screen that runs when the launcher opens the app. On a first launch without
 * storage permission it shows a non-cancelable prompt, requests read and write storage permission
 * when OK is pressed, and starts the game whatever the answer; later launches skip the prompt.
 * Each launch stores a count under the time preference. Every path ends by starting the game
 * through an intent whose action is the package name, then finishing the entry screen.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameEnterActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private GameEnterActivity launch() {
        // Builds the entry screen from the same main, launcher intent the home screen sends, and
        // runs it to the resumed state.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, GameEnterActivity.class.getName());
        return Robolectric.buildActivity(GameEnterActivity.class, launcher).setup().get();
    }

    private int storedTime() {
        // The launch count kept in the shared preferences under time; zero means nothing is
        // stored.
        return SharedUtil.getInstance(app).getSp().getInt("time", 0);
    }

    private void assertStartedGame(GameEnterActivity activity) {
        // The game is started by an implicit intent: the action is the package name, it has the
        // default category and not the launcher one, and it must resolve to the game activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(app.getPackageName(), started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_DEFAULT));
        assertFalse(started.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals("com.seltenix.app.AppActivity",
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        assertTrue(activity.isFinishing());
    }

    private ShadowActivity.PermissionsRequest firstLaunchUpToRequest(GameEnterActivity activity) {
        // Walks the first-launch prompt: it must be showing and non-cancelable with an OK button,
        // and nothing starts until OK is pressed, which then requests both storage permissions.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.first_start_permission_prompt), shadowOf(dialog).getMessage());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(request.requestedPermissions));
        return request;
    }

    @Test
    public void firstLaunchAsksForStorageThenStartsTheGameWhenGranted() {
        GameEnterActivity activity = launch();
        ShadowActivity.PermissionsRequest request = firstLaunchUpToRequest(activity);

        shadowOf(app).grantPermissions(request.requestedPermissions);
        // The result is delivered by hand, because Robolectric does not answer permission requests
        // itself.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // No further request follows the grant, so the last request still has its two permissions.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        assertStartedGame(activity);
        assertEquals(1, storedTime());
    }

    @Test
    public void firstLaunchStartsTheGameWhenRefused() {
        GameEnterActivity activity = launch();
        ShadowActivity.PermissionsRequest request = firstLaunchUpToRequest(activity);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertStartedGame(activity);
        assertEquals(1, storedTime());
    }

    @Test
    public void laterLaunchWithoutPermissionGoesStraightOnAndCountsUpToThree() {
        // Each pair is the count seeded through isOpened and the count expected after one launch;
        // the count rises by one and stops at 3.
        int[][] steps = {{1, 2}, {2, 3}, {3, 3}};
        for (int[] step : steps) {
            GameEnterActivity.isOpened(app, step[0]);
            // Dialogs recorded in the previous round are cleared, so the no-prompt check sees only
            // this launch.
            ShadowAlertDialog.reset();

            GameEnterActivity activity = launch();

            assertNull(ShadowAlertDialog.getLatestDialog());
            assertStartedGame(activity);
            assertEquals(step[1], storedTime());
        }
    }

    @Test
    public void launchWithPermissionGoesStraightOn() {
        // Write permission alone is enough to skip both the prompt and the request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        GameEnterActivity activity = launch();

        assertNull(ShadowAlertDialog.getLatestDialog());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertStartedGame(activity);
        assertEquals(1, storedTime());
    }
}
