package app.ui;

/**
 * Captures a g0.r_2, a stroke width, a colour and a flag value, then passes them with the first
 * argument to LoadingIcons.pulsingIndicator when invoked.
 */
public final class ElevationContent implements kotlin.jvm.functions.Function2 {
    public final long color;
    public final float strokeWidth;
    public final g0.r_2 modifier;
    public final int size;

    public ElevationContent(g0.r_2 modifier, float strokeWidth, long color, int size) {
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        U.p_2 comp = (U.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // size is ORed with 1 first, so an even value such as 2 arrives at U.d_2.a0 as 3.
        LoadingIcons.pulsingIndicator(this.modifier, this.strokeWidth, this.color, comp, U.d_2.a0(this.size | 1));
        return O6.B_2.a;
    }
}
