package com.google.firebase.auth;

/** Stands in for Firebase Auth's GetTokenResult: an ID token. */
public class GetTokenResult {
    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
