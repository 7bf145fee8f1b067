/*
 * Captures a String, a long, a boolean and flags. On each invoke it forwards them to
 * com.google.firebase.storage.b_2.f with the U.p_2 argument and flags | 1 run through U.d_2.a0.
 */
package app.ui.screens;

public final class StorageStringLambda implements kotlin.jvm.functions.Function2 {

    public final String tag;
    public final long timestamp;
    public final boolean enabled;
    public final int flags;

    /**
     * Callers pass flags first, but invoke forwards tag, timestamp, enabled in that order.
     */
    public StorageStringLambda(int flags, long timestamp, String tag, boolean enabled) {
        this.tag = tag;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final U.p_2 composer = (U.p_2) composerArg;
        ((Integer) changedArg).intValue();
        int changed = U.d_2.a0(this.flags | 1);
        com.google.firebase.storage.b_2.f(this.tag, this.timestamp, this.enabled, composer, changed);
        return O6.B_2.a;
    }
}
