// Stand-in for Firebase Crashlytics, plain and in memory (README, "Stand-ins").
package H1;

import com.google.firebase.crashlytics.CrashlyticsCore;

/**
 * Stands in for Crashlytics' key write (short name H1.m_2), run on the core's worker: kind 1 (the
 * one the callers use) sets a custom key.
 */
public final class m_2 implements Runnable {
    private final CrashlyticsCore core;
    private final String key;
    private final String value;
    private final int kind;

    public m_2(CrashlyticsCore core, String key, String value, int kind) {
        this.core = core;
        this.key = key;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown key kind " + kind);
        }
        core.setCustomKey(key, value);
    }
}
