// Stand-in for Firebase Auth (a sign-in service): accounts from -Dfirebase.auth.accounts (README, "Stand-ins").
package com.google.firebase.auth;

import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Stands in for Firebase Auth's PhoneAuthProvider. No SMS is sent: verifyPhoneNumber makes a
 * six-digit code for the number and writes it to the log (tag PhoneAuthProvider), then tells the
 * callbacks the code was sent. A number not in E.164 form (+ and 7 to 15 digits) is refused. The
 * code is checked when the app signs in with the credential (FirebaseAuth.signInWithCredential); it
 * holds for the timeout given (60 s if none).
 */
public final class PhoneAuthProvider {
    private static final Pattern E164 = Pattern.compile("\\+[1-9][0-9]{6,14}");
    private static final SecureRandom RANDOM = new SecureRandom();

    private PhoneAuthProvider() {
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        if (!E164.matcher(options.phoneNumber).matches()) {
            options.callbacks.onVerificationFailed(new FirebaseException(
                    "The format of the phone number provided is incorrect: " + options.phoneNumber));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        long timeout = options.timeoutMillis > 0 ? options.timeoutMillis : 60_000L;
        options.auth.addPhoneVerification(verificationId, options.phoneNumber, code,
                System.currentTimeMillis() + timeout);
        Log.i("PhoneAuthProvider", "Code SMS pour " + options.phoneNumber + " : " + code);
        options.callbacks.onCodeSent(verificationId, new ForceResendingToken());
    }

    public static M4.s_2 getCredential(String verificationId, String smsCode) {
        return new M4.s_2(verificationId, smsCode);
    }

    /** Stands in for the token that lets a code be sent again. */
    public static final class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    /** Stands in for the callbacks of a phone verification. */
    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(M4.s_2 credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
