/*
 * Captures a string, a boolean, two longs and two ints, then forwards them with the first argument
 * to DbUtil.fieldLabel when invoked as a two-argument function. Both switch branches make the same
 * call, so the value of kind changes nothing the caller can observe.
 */
package app.ui;

public final class BorderedContent implements kotlin.jvm.functions.Function2 {
    /**
     * Reaches fieldLabel only after being ORed with 1 and run through U.d_2.a0, while
     * containerContent is passed unchanged as the last argument.
     */
    public final int categories;
    public final long container;
    public final int containerContent;
    public final long onSurfaceContent;
    // Selects the variant run by invoke; both variants make the same call.
    public final int kind;
    public final boolean weekFlow;
    public final String weeklyData;

    public BorderedContent(String weeklyData, boolean weekFlow, long container, long onSurfaceContent, int categories, int containerContent, int kind) {
        this.kind = kind;
        this.weeklyData = weeklyData;
        this.weekFlow = weekFlow;
        this.container = container;
        this.onSurfaceContent = onSurfaceContent;
        this.categories = categories;
        this.containerContent = containerContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                U.p_2 comp = (U.p_2) composerArg;
                ((Integer) changedArg).intValue();
                // changedArg is unboxed and the result dropped; a null second argument still
                // throws NullPointerException here.
                DbUtil.fieldLabel(this.weeklyData, this.weekFlow, this.container, this.onSurfaceContent, comp,
                        U.d_2.a0(this.categories | 1), this.containerContent);
                break;
            default:
                U.p_2 comp2 = (U.p_2) composerArg;
                ((Integer) changedArg).intValue();
                DbUtil.fieldLabel(this.weeklyData, this.weekFlow, this.container, this.onSurfaceContent, comp2,
                        U.d_2.a0(this.categories | 1), this.containerContent);
                break;
        }
        return O6.B_2.a;
    }
}
