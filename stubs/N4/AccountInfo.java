// Stand-in for Firebase Auth (a sign-in service): accounts from -Dfirebase.auth.accounts (README, "Stand-ins").
package N4;

/**
 * Stands in for Firebase Auth's user info record (the field b of N4.g_2), with the short names its
 * callers read: a the uid, f the email, l whether the email is verified.
 */
public final class AccountInfo {
    public final String a;
    public final String f;
    public boolean l;
    /** The provider this record stands for ("password", "google.com"). */
    public String provider = "password";

    /** a under the name app.sync.SharedDataFlowProducer reads. */
    public String getUid() {
        return a;
    }

    public String providerId() {
        return provider;
    }

    public AccountInfo(String uid, String email, boolean emailVerified) {
        this.a = uid;
        this.f = email;
        this.l = emailVerified;
    }
}
