// Stand-in for Firebase Crashlytics, plain and in memory (README, "Stand-ins").
package U4;

import com.google.firebase.crashlytics.CrashlyticsCore;

/**
 * Stands in for Crashlytics' log write (short name U4.o), run on the core's worker: kind 0 (the one
 * the callers use) adds the message as a log line at the given time since the start.
 */
public final class o implements Runnable {
    private final CrashlyticsCore core;
    private final long elapsedMillis;
    private final String message;
    private final int kind;

    public o(CrashlyticsCore core, long elapsedMillis, String message, int kind) {
        this.core = core;
        this.elapsedMillis = elapsedMillis;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalArgumentException("Unknown log kind " + kind);
        }
        core.log(elapsedMillis, message);
    }
}
