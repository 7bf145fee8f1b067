/*
 * Delivers a stored int either to a one-argument callback or into a MutableIntState, depending on
 * which constructor built the object.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableIntState;
import core.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0 {
    // 0 and 1 call a ValueCallback, 2 writes to an IntStateHolder.
    public final int variant;
    /**
     * Holds a Function1 for variants 0 and 1 and a MutableIntState for variant 2; the casts in
     * invoke rely on that pairing.
     */
    public final Object callback;
    public final int value;

    /**
     * Callers must pass 0 or 1 as the variant, because any other value makes invoke treat the
     * Function1 as a MutableIntState.
     */
    public IntCallbackAction(int i, int i2, Function1 valueCallback) {
        this.variant = i2;
        this.callback = valueCallback;
        this.value = i;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1) this.callback).invoke(Integer.valueOf(this.value));
                return UnitValue.INSTANCE;
            case 1:
                ((Function1) this.callback).invoke(Integer.valueOf(this.value));
                return UnitValue.INSTANCE;
            default:
                ((MutableIntState) this.callback).setValue(this.value);
                return UnitValue.INSTANCE;
        }
    }

    public IntCallbackAction(int i, MutableIntState intStateHolder) {
        this.variant = 2;
        this.value = i;
        this.callback = intStateHolder;
    }
}
