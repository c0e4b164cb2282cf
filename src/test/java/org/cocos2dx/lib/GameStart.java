/*
 * Runs the start-up path end to end and prints each step: the launcher intent, the entry screen,
 * and any first-launch prompt. It accepts that prompt by pressing OK and granting every requested
 * permission. It then reports the game intent, the stored launch count and whether the entry
 * screen is finishing. It builds the game activity from that intent and lets the main looper run a
 * simulated minute. Last it prints the selected share platforms, whether an ad push is on screen,
 * and the events handed to the game; it asserts nothing.
 */
package org.cocos2dx.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.seltenix.adpush.AdpushAgent;
import com.seltenix.app.AppActivity;
import com.umeng.social.UMSocialController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

import testsupport.Logs;

/**
 * Starts the program in Robolectric the way the launcher does and prints what it shows and
 * starts, on into the game activity. Run it with the README's start command; the plain test run
 * leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, GameEnterActivity.class.getName());
        System.out.println("[start] launcher starts " + launcher.getComponent().getClassName());
        // setup() runs the entry screen to the resumed state, which is when the prompt appears, if
        // there is one.
        GameEnterActivity enter = Robolectric.buildActivity(GameEnterActivity.class, launcher).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // A dialog means a first launch without storage permission; with no dialog, the permission
        // step is skipped.
        if (dialog != null) {
            System.out.println("[start] dialog: " + shadowOf(dialog).getMessage());
            System.out.println("[start] pressing " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest request = shadowOf(enter).getLastRequestedPermission();
            System.out.println("[start] permission request: " + String.join(", ", request.requestedPermissions) + " -> granted");
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // Every requested permission is answered as granted, in the same order as the request.
            int[] granted = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            enter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }

        // The entry screen's next started activity is the game intent, resolved here to the
        // activity it would open.
        Intent game = shadowOf(enter).getNextStartedActivity();
        System.out.println("[start] started: action=" + game.getAction() + " categories=" + game.getCategories()
                + " -> " + app.getPackageManager().resolveActivity(game, 0).activityInfo.name);
        System.out.println("[start] launch count stored: " + SharedUtil.getInstance(app).getSp().getInt("time", 0)
                + ", entry screen finishing: " + enter.isFinishing());

        // The game activity is built from the very intent the entry screen sent.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, game).setup().get();
        // Idling the main looper for a simulated 60 seconds runs delayed tasks due within that
        // window, without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        System.out.println("[start] " + activity.getClass().getName() + " is up; share platforms: " + UMSocialController.getSelectedPlatforms());
        System.out.println("[start] ad push on screen: " + AdpushAgent.getInstance().isDisplayAdpush());
        System.out.println("[start] events handed to the game (first minute): " + gameEvents());
    }

    private static List<String> gameEvents() {
        // Log lines under the Cocos2dxHelper tag, which record calls handed on to the game's C++
        // side.
        return Logs.forTag("Cocos2dxHelper");
    }
}
