package app.ui;

/**
 * Captures a g0.r_2, a stroke width, an enabled flag, a colour and two ints, then passes them with
 * the first argument to LoadingIcons.loadingSpinner when invoked.
 */
public final class SurfaceContent implements kotlin.jvm.functions.Function2 {
    public final float strokeWidth;
    public final g0.r_2 modifier;
    public final boolean enabled;
    public final long color;
    public final int size;
    public final int zOrderOnTop;

    public SurfaceContent(g0.r_2 modifier, float strokeWidth, boolean enabled, long color, int size, int zOrderOnTop) {
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.enabled = enabled;
        this.color = color;
        this.size = size;
        this.zOrderOnTop = zOrderOnTop;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        U.p_2 comp = (U.p_2) composerArg;
        ((Integer) changedArg).intValue();
        // size goes through U.d_2.a0 after being ORed with 1, while zOrderOnTop is passed
        // unchanged as the last argument.
        LoadingIcons.loadingSpinner(this.modifier, this.strokeWidth, this.enabled, this.color, comp, U.d_2.a0(this.size | 1), this.zOrderOnTop);
        return O6.B_2.a;
    }
}
