// Stand-in for Firebase Auth (a sign-in service): FirebaseUser under its short name, as the files hold it.
package M4;

/** The signed-in user's type as the decompiled callers name it; com.google.firebase.auth.FirebaseUser extends it. */
public abstract class m_2 {
}
