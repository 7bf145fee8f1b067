// Stand-in for Firebase Crashlytics, plain and in memory (README, "Stand-ins").
package G4;

import com.google.firebase.crashlytics.CrashlyticsCore;

/**
 * Stands in for the Firebase dispatch runnable of short name G4.a_2 (kind, target, argument); the
 * same class is appcheck.DispatchRunnable in the sources, which is not yet built. Only kind 7, the
 * one MainActivity uses, is here: set the Crashlytics user id (target the core, argument the id).
 */
public final class a_2 implements Runnable {
    private final int kind;
    private final Object target;
    private final Object argument;

    public a_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind != 7) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        ((CrashlyticsCore) target).setUserId((String) argument);
    }
}
