/*
 * Zero-argument callback that passes the code of its ConfirmationItem to onValue and then calls
 * setValue(null) on state. SwitchableContentLambda creates one per button and stores it in the
 * composer so that later passes can reuse it.
 */
package app.ui.screens;

import app.model.ConfirmationItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearFieldAction implements Function0 {
    public final ConfirmationItem source;
    public final U.X_2 state;
    public final Function1 onValue;
    public final int type;

    public ClearFieldAction(Function1 valueCallback, ConfirmationItem entry, U.X_2 mutableState2, int i) {
        this.type = i;
        this.onValue = valueCallback;
        this.source = entry;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same steps, so type 0 and any other value behave alike.
        switch (this.type) {
            case 0:
                Function1 valueCallback = this.onValue;
                ConfirmationItem entry = this.source;
                String code = entry.code;
                valueCallback.invoke(code);
                // state is cleared only after onValue returns; if onValue throws, state keeps its
                // current value.
                this.state.setValue(null);
                return Unit.INSTANCE;
            default:
                Function1 valueCallback2 = this.onValue;
                ConfirmationItem entry2 = this.source;
                String code2 = entry2.code;
                valueCallback2.invoke(code2);
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
