package com.google.firebase.auth;

/** Stands in for Firebase Auth's AuthCredential: what a sign-in with credential is given. */
public abstract class AuthCredential {
}
