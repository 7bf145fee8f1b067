// Stand-in for Firebase Auth (firebase-auth): FirebaseAuthRegistrar, whose component factory gives
// the FirebaseAuth of the app (the executors it is handed are not needed by the stand-in).
package com.google.firebase.auth;

public final class FirebaseAuthRegistrar {
    public static Object _lambda$getComponents$0(O4.s_2 backgroundExecutor, O4.s_2 blockingExecutor,
                                                 O4.s_2 lightweightExecutor, O4.s_2 scheduledExecutor,
                                                 O4.s_2 uiExecutor, I0.b_2 container) {
        return FirebaseAuth.getInstance();
    }
}
