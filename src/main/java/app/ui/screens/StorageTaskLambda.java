/*
 * Holds the six values for one call to com.google.firebase.storage.b_2.l and repeats that call on
 * each invoke. The fields are passed in constructor order, followed by the U.p_2 argument and
 * flags | 1 run through U.d_2.a0. All fields are final, so repeated invokes forward identical
 * values and only the U.p_2 argument varies.
 */
package app.ui.screens;

public final class StorageTaskLambda implements kotlin.jvm.functions.Function2 {

    public final t0.f_2 source;
    public final long timeoutMillis;
    public final String name;
    public final String path;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 callback;
    public final int flags;

    public StorageTaskLambda(t0.f_2 source, long timeoutMillis, String name, String path, boolean enabled, kotlin.jvm.functions.Function0 callback, int flags) {
        this.source = source;
        this.timeoutMillis = timeoutMillis;
        this.name = name;
        this.path = path;
        this.enabled = enabled;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final U.p_2 composer = (U.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // The second argument is unboxed, so a null or non-Integer value throws here, but its
        // number is not used.
        int changed = U.d_2.a0(this.flags | 1);
        com.google.firebase.storage.b_2.l(this.source, this.timeoutMillis, this.name, this.path, this.enabled, this.callback, composer, changed);
        return O6.B_2.a;
    }
}
