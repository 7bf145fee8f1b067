package app.ui;

/**
 * Defers one of two row calls until invoked with the first argument and a flag value. Each
 * constructor fixes kind, so the Object fields primary and secondary always hold the types that
 * invoke casts them back to.
 */
public final class ListItemContent implements kotlin.jvm.functions.Function2 {
    // Selects which composable invoke renders.
    public final int kind;
    public final int size;
    public final long value;
    public final Object primary;
    public final Object secondary;
    public final String text;

    /**
     * kind 0: primary holds the Function1 and secondary the g0.r_2, passed to CallbackTextRow in
     * that order.
     */
    public ListItemContent(kotlin.jvm.functions.Function1 callback, g0.r_2 modifier, long value, String text, int size) {
        this.kind = 0;
        this.primary = callback;
        this.secondary = modifier;
        this.value = value;
        this.text = text;
        this.size = size;
    }

    /**
     * kind 1: primary and secondary hold strings, passed after text to e_2.r.
     */
    public ListItemContent(String text, String primary, String secondary, long value, int size) {
        this.kind = 1;
        this.text = text;
        this.primary = primary;
        this.secondary = secondary;
        this.value = value;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                U.p_2 comp = (U.p_2) composerArg;
                ((Integer) changedArg).intValue();
                ChatUiHelpers.CallbackTextRow((kotlin.jvm.functions.Function1) this.primary, (g0.r_2) this.secondary, this.value, this.text, comp,
                        U.d_2.a0(this.size | 1));
                break;
            default:
                U.p_2 comp2 = (U.p_2) composerArg;
                ((Integer) changedArg).intValue();
                // size is ORed with 1 before U.d_2.a0, so 8 becomes 9.
                com.google.firebase.messaging.e_2.r(this.text, (String) this.primary, (String) this.secondary, this.value, comp2, U.d_2.a0(this.size | 1));
                break;
        }
        return O6.B_2.a;
    }
}
