package com.google.firebase;

/** Stands in for Firebase's FirebaseException: a refused Firebase request. */
public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
