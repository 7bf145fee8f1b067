// Stand-in for Cloud Firestore: an in-process document store (README, "Stand-ins").
package com.google.firebase.firestore;

/**
 * Stands in for Firestore's FirebaseFirestoreSettings. The stand-in store lives in this process,
 * so the persistence flag is kept but changes nothing.
 */
public final class FirebaseFirestoreSettings {
    private final boolean persistenceEnabled;

    private FirebaseFirestoreSettings(boolean persistenceEnabled) {
        this.persistenceEnabled = persistenceEnabled;
    }

    public static final class Builder {
        private boolean persistenceEnabled = true;

        public Builder setPersistenceEnabled(boolean enabled) {
            persistenceEnabled = enabled;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(persistenceEnabled);
        }
    }
}
