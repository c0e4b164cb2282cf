/*
 * Stand-in for Google Sign-In as Google Play Games uses it (a sign-in service, not rebuilt
 * here): there is no signed-in player.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private GoogleSignInAccount() {
    }
}
