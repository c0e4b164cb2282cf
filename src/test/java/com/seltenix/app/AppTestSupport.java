/*
 * Helpers for the app tests. startFromLauncher follows the launch path from GameEnterActivity to
 * AppActivity and returns a controller that tests can drive further. idle runs pending main-looper
 * work, and logs reads one tag's lines from the shared log capture. setForeground sets the
 * importance that the activity manager shadow reports for this process.
 */
package com.seltenix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.lib.GameEnterActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import testsupport.Logs;

/** The program started as the launcher starts it, and what its parts logged. */
final class AppTestSupport {

    private AppTestSupport() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        return Logs.forTag(tag);
    }

    /** The launcher starts the entry screen (storage granted), which starts the game activity. */
    static ActivityController<AppActivity> startFromLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        // The storage permission is granted first, matching the documented case in which the entry
        // screen goes on to start the game.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, GameEnterActivity.class.getName());
        GameEnterActivity enter = Robolectric.buildActivity(GameEnterActivity.class, launcher).setup().get();
        // The intent the entry screen started is reused to build the game activity, so its extras
        // carry over.
        Intent game = shadowOf(enter).getNextStartedActivity();
        // Resolving through the package manager checks that the intent reaches AppActivity through
        // the manifest, not only by class name.
        assertEquals(AppActivity.class.getName(), app.getPackageManager().resolveActivity(game, 0).activityInfo.name);
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class, game).setup();
        // Runs the work posted during setup, so callers start from a settled state.
        idle();
        return controller;
    }

    static void setForeground(boolean foreground) {
        Application app = RuntimeEnvironment.getApplication();
        // A single process entry for this package and pid. Its importance is what the activity
        // manager shadow will report for the app.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(process));
    }
}
