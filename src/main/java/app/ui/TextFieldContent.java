package app.ui;

/**
 * Captures a flag, a title, a hint, a click callback, a g0.r_2 and a flag value, then passes them
 * with the first argument to ComposeScreens.ShowAlertDialog when invoked. Both branches make the
 * same call, so kind has no observable effect.
 */
public final class TextFieldContent implements kotlin.jvm.functions.Function2 {
    // Selects the variant run by invoke; both variants make the same call.
    public final int kind;
    public final int changed;
    public final boolean enabled;
    public final String hint;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String title;
    public final g0.r_2 modifier;

    /**
     * Parameters are stored under other names: card becomes onClick, changedValue becomes changed
     * and priority becomes kind.
     */
    public TextFieldContent(
            boolean enabled,
            String title,
            String hint,
            kotlin.jvm.functions.Function0 card,
            g0.r_2 modifier,
            int changedValue,
            int priority) {
        super();
        this.kind = priority;
        this.enabled = enabled;
        this.title = title;
        this.hint = hint;
        this.onClick = card;
        this.modifier = modifier;
        this.changed = changedValue;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                U.p_2 composer = (U.p_2) composerArg;
                ((Integer) changedArg).intValue();
                // changed is ORed with 1 before U.d_2.a0, so 0 arrives as 1.
                ComposeScreens.ShowAlertDialog(this.enabled, this.title, this.hint, this.onClick, this.modifier, composer, U.d_2.a0(this.changed | 1));
                break;
            default:
                U.p_2 composer2 = (U.p_2) composerArg;
                ((Integer) changedArg).intValue();
                ComposeScreens.ShowAlertDialog(this.enabled, this.title, this.hint, this.onClick, this.modifier, composer2, U.d_2.a0(this.changed | 1));
                break;
        }
        return O6.B_2.a;
    }
}
