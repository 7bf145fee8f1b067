// Stand-in for Firebase Auth (a sign-in service): accounts from -Dfirebase.auth.accounts (README, "Stand-ins").
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for Firebase Auth's FirebaseAuth, a sign-in service: accounts are held in this process.
 * They come from the system property firebase.auth.accounts ("email:password,email:password"; by
 * default one patient account). Unless firebase.auth.signedOut is true, the first account starts
 * signed in, so the code has a user to run with. A sign-in succeeds only with a known email and its
 * password; a sign-in with a phone credential only with the code PhoneAuthProvider made for it,
 * before it expires; with a Google credential only when its token names a known email. An account
 * made by createUserWithEmailAndPassword is added to them. The field f (its short name) is the current user;
 * each AuthStateListener hears the current user when added, then each sign-in and sign-out.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The signed-in user, or null. */
    public FirebaseUser f;

    /** Told of the current user when added, then on each sign-in and sign-out. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private final java.util.List<AuthStateListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    private final Map<String, String> passwords = new LinkedHashMap<>();
    /** Pending phone verifications by id: the number, the code and the expiry time in milliseconds. */
    private final Map<String, Object[]> phoneVerifications = new HashMap<>();

    FirebaseAuth() {
        String accounts = System.getProperty("firebase.auth.accounts", "patient@branerex.local:branerex");
        for (String account : accounts.split(",")) {
            int colon = account.indexOf(':');
            if (colon > 0) {
                passwords.put(account.substring(0, colon).trim().toLowerCase(), account.substring(colon + 1));
            }
        }
        if (!Boolean.getBoolean("firebase.auth.signedOut") && !passwords.isEmpty()) {
            String first = passwords.keySet().iterator().next();
            f = new N4.g_2(first, first);
        }
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private void setUser(FirebaseUser user) {
        f = user;
        for (AuthStateListener listener : listeners) {
            listener.onAuthStateChanged(this);
        }
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String key = email == null ? "" : email.trim().toLowerCase();
        String expected;
        synchronized (this) {
            expected = passwords.get(key);
        }
        if (expected == null) {
            return Tasks.forException(new IllegalArgumentException("There is no user record for " + email + "."));
        }
        if (!expected.equals(password)) {
            return Tasks.forException(new IllegalArgumentException("The password is invalid."));
        }
        FirebaseUser user = new N4.g_2(key, key);
        setUser(user);
        return Tasks.forResult(new AuthResult(user));
    }

    /** Creates the account and signs it in; fails when the email is taken or the password too short. */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String key = email == null ? "" : email.trim().toLowerCase();
        if (!key.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Tasks.forException(new IllegalArgumentException("The email address is badly formatted."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new IllegalArgumentException("The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        synchronized (this) {
            if (passwords.containsKey(key)) {
                return Tasks.forException(new IllegalArgumentException("The email address is already in use by another account."));
            }
            passwords.put(key, password);
        }
        FirebaseUser user = new N4.g_2(key, key);
        setUser(user);
        return Tasks.forResult(new AuthResult(user));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof GoogleAuthProvider.Credential) {
            // A Google account is one known email: the ID token's payload must name it.
            String email = ((GoogleAuthProvider.Credential) credential).email();
            String key = email == null ? "" : email.trim().toLowerCase();
            synchronized (this) {
                if (!passwords.containsKey(key)) {
                    return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed or has expired."));
                }
            }
            N4.g_2 user = new N4.g_2(key, key);
            N4.AccountInfo google = new N4.AccountInfo(user.getUid(), key, true);
            google.provider = "google.com";
            user.linkedProviders.add(google);
            setUser(user);
            return Tasks.forResult(new AuthResult(user));
        }
        if (!(credential instanceof M4.s_2)) {
            return Tasks.forException(new IllegalArgumentException("Unsupported credential"));
        }
        M4.s_2 phone = (M4.s_2) credential;
        Object[] pending;
        synchronized (this) {
            pending = phoneVerifications.get(phone.verificationId);
        }
        if (pending == null || (Long) pending[2] < System.currentTimeMillis()) {
            return Tasks.forException(new IllegalArgumentException("The verification ID is invalid or has expired."));
        }
        if (!pending[1].equals(phone.smsCode)) {
            return Tasks.forException(new IllegalArgumentException("The SMS verification code is invalid."));
        }
        synchronized (this) {
            phoneVerifications.remove(phone.verificationId);
        }
        FirebaseUser user = new N4.g_2((String) pending[0], null);
        setUser(user);
        return Tasks.forResult(new AuthResult(user));
    }

    synchronized void addPhoneVerification(String verificationId, String phoneNumber, String code, long expiresAt) {
        phoneVerifications.put(verificationId, new Object[] {phoneNumber, code, expiresAt});
    }

    /** Sends the password-reset mail: it succeeds for a known account and fails for any other email. */
    public Task<Void> sendPasswordResetEmail(String email) {
        String key = email == null ? "" : email.trim().toLowerCase();
        synchronized (this) {
            if (!passwords.containsKey(key)) {
                return Tasks.forException(new IllegalArgumentException("There is no user record for " + email + "."));
            }
        }
        return Tasks.forResult(null);
    }

    Task<Void> delete(FirebaseUser user) {
        synchronized (this) {
            passwords.remove(user.getEmail() == null ? "" : user.getEmail().toLowerCase());
        }
        if (f != null && f.getUid().equals(user.getUid())) {
            setUser(null);
        }
        return Tasks.forResult(null);
    }

    public void signOut() {
        setUser(null);
    }
}
