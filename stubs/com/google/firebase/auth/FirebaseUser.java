// Stand-in for Firebase Auth (a sign-in service): accounts from -Dfirebase.auth.accounts (README, "Stand-ins").
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

/**
 * Stands in for Firebase Auth's FirebaseUser: a signed-in user. c is the short name of getIdToken.
 * The one implementation is N4.g_2.
 */
public abstract class FirebaseUser extends M4.m_2 {
    public abstract String getUid();

    public abstract String getDisplayName();

    /** The account's email, null for a phone account. */
    public String getEmail() {
        return null;
    }

    public abstract Uri getPhotoUrl();

    /** An ID token for this user; a cached one that has not expired unless forceRefresh. */
    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);

    /** Deletes the account (its email may then sign up again) and signs it out. */
    public Task<Void> delete() {
        return FirebaseAuth.getInstance().delete(this);
    }

    public Task<GetTokenResult> c(boolean forceRefresh) {
        return getIdToken(forceRefresh);
    }
}
