package app.ui;

/**
 * Captures a text, a value-change callback, a click callback and a flag value, then passes them
 * with the first argument to UiStates.showIconButton or showTextButton when invoked.
 */
public final class ContentWithCallbacks implements kotlin.jvm.functions.Function2 {
    // Selects which button invoke renders.
    public final int kind;
    public final int changed;
    public final String text;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function0 onClick;

    public ContentWithCallbacks(String text, kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
        this.text = text;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast and the unboxing run before the switch, so a wrong first argument or a null
        // second one fails for every kind.
        U.p_2 composer = (U.p_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                UiStates.showIconButton(this.text, this.onValueChange, this.onClick, composer, U.d_2.a0(this.changed | 1));
                break;
            default:
                // Every kind other than 0, negatives included, takes this branch.
                UiStates.showTextButton(this.text, this.onValueChange, this.onClick, composer, U.d_2.a0(this.changed | 1));
                break;
        }
        return O6.B_2.a;
    }
}
