/*
 * Holds a text, a label, a click callback and a flag value so that a later two-argument invoke can
 * hand them, with the first argument, to z_2.i or z_2.k. Every field is final and set once in the
 * constructor, and invoke always returns O6.B_2.a.
 */
package app.ui;

/**
 * Kind 0 calls LabeledAction, which the build holds as z_2.i, kind 1 calls z_2.k, and any other
 * value, negatives included, calls z_2.i too.
 */
public final class AuthPromptContent implements kotlin.jvm.functions.Function2 {
    // Selects which composable invoke renders.
    public final int kind;
    public final String text;
    public final String label;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public AuthPromptContent(String text, String label, kotlin.jvm.functions.Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both casts run before the switch, so a first argument that is not a U.p_2 fails with
        // ClassCastException whatever kind is.
        U.p_2 comp = (U.p_2) composerArg;
        Integer changedValue = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                changedValue.intValue();
                // The stored flags are ORed with 1, so bit 0 is always set: 4 becomes 5, while 5
                // stays 5.
                com.google.android.gms.common.api.internal.z_2.i(this.text, this.label, this.onClick, comp, U.d_2.a0(this.changed | 1));
                break;
            case 1:
                changedValue.intValue();
                com.google.android.gms.common.api.internal.z_2.k(this.text, this.label, this.onClick, comp, U.d_2.a0(this.changed | 1));
                break;
            default:
                changedValue.intValue();
                com.google.android.gms.common.api.internal.z_2.i(this.text, this.label, this.onClick, comp, U.d_2.a0(this.changed | 1));
                break;
        }
        return O6.B_2.a;
    }
}
