package com.seltenix.advertisement;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testsupport.Logs;

/** The engine stand-in's activity for the ad classes, their main looper, and the game's events. */
final class AdTestSupport {

    private AdTestSupport() {
    }

    /** Starts the game's activity on a device with 2 GB free, as the engine would. */
    static Cocos2dxActivity startEngine() {
        Cocos2dxActivity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // These are long literals: 2 × 1024³ = 2,147,483,648 bytes would overflow an int.
        memory.availMem = 2L * 1024 * 1024 * 1024;
        memory.totalMem = 4L * 1024 * 1024 * 1024;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        return activity;
    }

    /** Runs the main looper on for that long, past the classes' delays. */
    static void advance(long millis) {
        // Runs everything due within that span on the virtual clock, without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What was handed on to the game's C++ side, in order. */
    static List<String> events() {
        return Logs.forTag("Cocos2dxHelper");
    }

    static List<String> eventsSince(int from) {
        List<String> all = events();
        // Copied so the result does not change as more events are logged. from must not exceed the
        // current size, or subList throws.
        return new ArrayList<>(all.subList(from, all.size()));
    }
}
