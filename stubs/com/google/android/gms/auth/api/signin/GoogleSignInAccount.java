// Stand-in for Play services auth (Google Sign-In): the Google account a sign-in gives back.
package com.google.android.gms.auth.api.signin;

/** The signed-in Google account; b is its ID token (null when none was asked for). */
public class GoogleSignInAccount {
    public final String b;

    public GoogleSignInAccount(String idToken) {
        this.b = idToken;
    }
}
