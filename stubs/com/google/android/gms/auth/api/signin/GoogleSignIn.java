/*
 * Stand-in for Google Sign-In as Google Play Games uses it (a sign-in service, not rebuilt
 * here): there is no signed-in player.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    public static GoogleSignInAccount getSignedInAccountFromIntent(Intent data) {
        return null;
    }
}
