/*
 * Stand-in for the cocos2d-x engine's activity (the engine is not rebuilt here).
 * It has no GL surface: a GL-thread task runs on the main thread, and the game's
 * pause and resume are logged under the tag "Cocos2dxActivity" so a run can read them.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class Cocos2dxActivity extends Activity {

    private static final String TAG = "Cocos2dxActivity";

    private static Cocos2dxActivity sContext = null;

    public static Context getContext() {
        return sContext;
    }

    public static int getWindowsWidth() {
        return sContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowsHeight() {
        return sContext.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRealResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onRealPause();
    }

    public void onRealResume() {
        Log.i(TAG, "game resumed");
    }

    public void onRealPause() {
        Log.i(TAG, "game paused");
    }

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public void setEnabledMultiTouch(boolean enabled) {
        Log.i(TAG, "multi-touch " + enabled);
    }
}
