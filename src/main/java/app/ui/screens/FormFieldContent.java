/*
 * Captures an email, a code, an error message, a loading flag, one value callback and three action
 * callbacks. When invoked with a Composer, it replays them unchanged into p_2.c.
 */
package app.ui.screens;

import app.state.Composer;
import app.state.ComposerUpdater;
import com.google.firebase.messaging.p_2;
import core.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class FormFieldContent implements Function2 {
    public final String email;
    public final String code;
    public final String errorMessage;
    public final boolean loading;
    public final Function1 onCodeChange;
    public final Function0 onSubmit;
    public final Function0 onResend;
    public final Function0 onBack;
    public final int changed;

    /**
     * Parameter order differs from field order: the three Function0 arguments become onSubmit,
     * onResend and onBack in turn, and the Function1 becomes onCodeChange. Swapping arguments at a
     * call site therefore swaps the callbacks silently.
     */
    public FormFieldContent(int i, Function0 actionCallback, Function0 actionCallback2, Function0 actionCallback3, Function1 valueCallback, String str, String str2, String str3, boolean z) {
        this.email = str;
        this.code = str2;
        this.errorMessage = str3;
        this.loading = z;
        this.onCodeChange = valueCallback;
        this.onSubmit = actionCallback;
        this.onResend = actionCallback2;
        this.onBack = actionCallback3;
        this.changed = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the stored flags before handing them on, so 4 becomes 5. The unboxed
        // second argument is not used.
        int iA0 = ComposerUpdater.updateChangedFlags(this.changed | 1);
        p_2.c(this.email, this.code, this.errorMessage, this.loading, this.onCodeChange, this.onSubmit, this.onResend, this.onBack, composer, iA0);
        return UnitValue.INSTANCE;
    }
}
