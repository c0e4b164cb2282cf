/*
 * Keeps the Google Sign-In account of the current player for one activity. onCreate reads the last
 * signed-in account, onStart reads it again only while none is held, and a result with request
 * code RC_SIGN_IN replaces it, possibly with null. The instance is shared, but getInstance builds
 * a fresh one when asked with a different activity, so the account read for an earlier activity is
 * dropped.
 */
package com.seltenix.app;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.seltenix.frame.utils.Log;

/**
 * The game's Google Play Games leaderboard: it follows the activity's lifecycle and keeps the
 * signed-in player, when there is one.
 */
public class GooglePlayLeaderboard {

    private static final String TAG = "GooglePlayLeaderboard";
    static final int RC_SIGN_IN = 9001;

    private static GooglePlayLeaderboard instance = null;

    private final Activity activity;
    private GoogleSignInAccount account;

    private GooglePlayLeaderboard(Activity activity) {
        this.activity = activity;
    }

    /** One leaderboard per activity: a new activity gets a new one. */
    public static synchronized GooglePlayLeaderboard getInstance(Activity activity) {
        // Activities are compared by identity, so a recreated activity, for example after a
        // rotation, counts as different.
        if (instance == null || instance.activity != activity) {
            instance = new GooglePlayLeaderboard(activity);
        }
        return instance;
    }

    public void onCreate() {
        account = GoogleSignIn.getLastSignedInAccount(activity);
        Log.i(TAG, "onCreate, signed in: " + (account != null));
    }

    public void onStart() {
        if (account == null) {
            account = GoogleSignIn.getLastSignedInAccount(activity);
        }
        Log.i(TAG, "onStart, signed in: " + (account != null));
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN) {
            account = GoogleSignIn.getSignedInAccountFromIntent(data);
            Log.i(TAG, "sign-in result, signed in: " + (account != null));
        }
    }
}
