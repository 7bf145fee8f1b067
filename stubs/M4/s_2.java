// Stand-in for Firebase Auth (a sign-in service): accounts from -Dfirebase.auth.accounts (README, "Stand-ins").
package M4;

import com.google.firebase.auth.AuthCredential;

/**
 * Stands in for Firebase Auth's PhoneAuthCredential (short name M4.s_2): a verification id and the
 * SMS code typed for it.
 */
public final class s_2 extends AuthCredential {
    public final String verificationId;
    public final String smsCode;

    public s_2(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
