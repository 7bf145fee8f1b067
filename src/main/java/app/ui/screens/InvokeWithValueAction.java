/*
 * Passes the current String value of valueState to onValue, but only if enabled was true at
 * construction; otherwise it does nothing.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithValueAction implements Function0 {

    public final boolean enabled;
    public final Function1 onValue;
    public final U.X_2 valueState;

    public InvokeWithValueAction(boolean enabled, Function1 onValue, U.X_2 valueState) {
        this.enabled = enabled;
        this.onValue = onValue;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        if (enabled) {
            // The value is read at call time. A non-String value throws ClassCastException, while
            // null is passed on unchanged.
            String value = (String) valueState.getValue();
            onValue.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
