/*
 * Captures two doubles, a Function2, a Function0 and flags. On each invoke it forwards them
 * unchanged, in constructor order, to com.google.firebase.storage.b_2.j, together with the first
 * argument cast to U.p_2.
 */
package app.ui.screens;

public final class DoubleArgLambda implements kotlin.jvm.functions.Function2 {

    public final double start;
    public final double end;
    public final kotlin.jvm.functions.Function2 action;
    public final kotlin.jvm.functions.Function0 callback;
    public final int flags;

    public DoubleArgLambda(double start, double end, kotlin.jvm.functions.Function2 action, kotlin.jvm.functions.Function0 callback, int flags) {
        this.start = start;
        this.end = end;
        this.action = action;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final U.p_2 composer = (U.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // The Integer argument is read but ignored. The stored flags, with bit 0 forced on, go
        // through U.d_2.a0, so 4 becomes a0(5).
        int changed = U.d_2.a0(this.flags | 1);
        com.google.firebase.storage.b_2.j(this.start, this.end, this.action, this.callback, composer, changed);
        return O6.B_2.a;
    }
}
