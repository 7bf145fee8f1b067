package com.google.firebase.auth;

/** Stands in for Firebase Auth's AuthResult: the user a sign-in gave. */
public class AuthResult {
    private final FirebaseUser user;

    public AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
