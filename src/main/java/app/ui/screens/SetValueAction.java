/*
 * A click action that passes the captured RdvRequest to requestState.setValue.
 */
package app.ui.screens;

import app.model.RdvRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetValueAction implements Function0 {

    public final int variant;
    public final RdvRequest request;
    public final U.X_2 requestState;

    public SetValueAction(RdvRequest rdvRequest, U.X_2 requestState, int n) {
        this.variant = n;
        this.request = rdvRequest;
        this.requestState = requestState;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so any variant, including a negative one, gives the
        // same result; a null request is passed on unchanged.
        switch (this.variant) {
            case 0: {
                this.requestState.setValue(request);
                break;
            }
            default: {
                this.requestState.setValue(request);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
