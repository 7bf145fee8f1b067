// Stand-in for Firebase Auth (a sign-in service): accounts from -Dfirebase.auth.accounts (README, "Stand-ins").
package com.google.firebase.auth;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Stands in for Firebase Auth's GoogleAuthProvider: makes the credential of a Google account from
 * its ID token. The token is a JWT; FirebaseAuth signs in the account whose email its payload
 * carries, when that account is known.
 */
public final class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new Credential(idToken);
    }

    /** A Google account's credential: its ID token. */
    static final class Credential extends AuthCredential {
        final String idToken;

        Credential(String idToken) {
            this.idToken = idToken;
        }

        /** The email of the token's payload, null when the token can't be read. */
        String email() {
            try {
                String[] parts = idToken.split("\\.");
                String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                        StandardCharsets.UTF_8);
                String email = new JSONObject(payload).optString("email", "");
                return email.isEmpty() ? null : email;
            } catch (RuntimeException | org.json.JSONException e) {
                return null;
            }
        }
    }
}
