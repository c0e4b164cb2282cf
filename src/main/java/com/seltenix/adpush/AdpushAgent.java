package com.seltenix.adpush;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.seltenix.app.AppActivity;
import com.seltenix.frame.ui.ActivityManager;
import com.seltenix.frame.utils.Log;
import com.seltenix.tenjin.R;
import com.umeng.analytics.UMMobclickController;

import org.cocos2dx.lib.ApplicationInfo;

import java.io.InputStream;

/**
 * The in-house ad push: a dialog that promotes an image ("adpush_image", an asset path) with a
 * link that Open follows ("adpush_url"), and the game's exit dialog. Both settings are read like
 * the ad settings: the online parameter first, else the string resource.
 */
public class AdpushAgent {

    private static final String TAG = "AdpushAgent";

    private static AdpushAgent instance = null;

    public interface CheckAllowFunc {
        boolean isAllow();
    }

    private Activity activity;
    private CheckAllowFunc checkAllowFunc;
    private Dialog adpushDialog;
    private Dialog exitDialog;

    /**
     * One agent for the process. onCreate binds it to the current activity, and onDestroy lets go
     * of it.
     */
    public static synchronized AdpushAgent getInstance() {
        if (instance == null) {
            instance = new AdpushAgent();
        }
        return instance;
    }

    public void onCreate(Activity activity) {
        this.activity = activity;
    }

    public void setCheckAllowFunc(CheckAllowFunc checkAllowFunc) {
        this.checkAllowFunc = checkAllowFunc;
    }

    /**
     * An empty online value falls back to the string resource, so clearing the parameter online
     * brings back the built-in one.
     */
    private static String getSetting(String key) {
        String value = UMMobclickController.getConfigParams(key);
        return TextUtils.isEmpty(value) ? ApplicationInfo.getInfoByKey(key) : value;
    }

    /**
     * Shows the ad push and says whether it showed. Nothing is shown when the allow check says no,
     * when there is nothing to promote, or while it is already on screen.
     */
    public boolean displayAdpush() {
        // With no live activity there is nowhere to show the dialog, and a dialog already showing
        // is not stacked a second time.
        if (activity == null || activity.isFinishing() || isDisplayAdpush()) {
            return false;
        }
        // With no allow check set, showing is always allowed.
        if (checkAllowFunc != null && !checkAllowFunc.isAllow()) {
            Log.i(TAG, "displayAdpush not allowed");
            return false;
        }
        final String url = getSetting("adpush_url");
        String image = getSetting("adpush_image");
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(image)) {
            Log.i(TAG, "displayAdpush nothing to promote");
            return false;
        }
        final Dialog dialog = new Dialog(activity, R.style.dialog_style);
        dialog.setContentView(R.layout.adpush_dialog);
        // A missing or unreadable asset stops the push before anything is shown, kept or counted.
        try {
            InputStream in = activity.getAssets().open(image);
            try {
                ((ImageView) dialog.findViewById(R.id.imageview)).setImageBitmap(BitmapFactory.decodeStream(in));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "adpush image " + image + ": " + e.getMessage());
            return false;
        }
        dialog.findViewById(R.id.openBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes and the game resumes before the link opens. If no app can open
                // the link, the error is only logged and the game is already running again.
                dialog.dismiss();
                resumeGame();
                UMMobclickController.event("Adpush_onOpen", url);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK opens the link in its own task, apart from the game's.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Log.e(TAG, "adpush open " + url + ": " + e.getMessage());
                }
            }
        });
        dialog.findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                resumeGame();
            }
        });
        dialog.show();
        // Kept only after show(), so isDisplayAdpush sees it on screen from here on.
        adpushDialog = dialog;
        // The show event is sent only when the dialog really went up.
        UMMobclickController.event("Adpush_onShow", url);
        return true;
    }

    /** The game activity pauses the game while the ad push is on screen; hiding it gives the game back. */
    private void resumeGame() {
        if (activity instanceof AppActivity) {
            ((AppActivity) activity).resumeGameByDialog();
        }
    }

    public boolean isDisplayAdpush() {
        return adpushDialog != null && adpushDialog.isShowing();
    }

    /** Nothing to do on resume: a dialog on screen stays as it was. */
    public void onResume() {
    }

    /**
     * Dialogs are dismissed so they do not outlive the activity. With the activity dropped,
     * displayAdpush and getExitDialog do nothing until the next onCreate.
     */
    public void onDestroy() {
        if (adpushDialog != null) {
            adpushDialog.dismiss();
            adpushDialog = null;
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        activity = null;
    }

    /**
     * Shows the game's exit dialog: confirm exits the game through ActivityManager, cancel only
     * closes the dialog.
     */
    public Dialog getExitDialog() {
        // Returns null with no live activity, so callers must check.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // A showing exit dialog is returned as it is, so repeated calls do not stack dialogs.
        if (exitDialog != null && exitDialog.isShowing()) {
            return exitDialog;
        }
        final Dialog dialog = new Dialog(activity, R.style.dialog_style);
        dialog.setContentView(R.layout.exitapp_dialog);
        dialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityManager.getInstance().AppExit(activity);
            }
        });
        dialog.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        exitDialog = dialog;
        return dialog;
    }
}
