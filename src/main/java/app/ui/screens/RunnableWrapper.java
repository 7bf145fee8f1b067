/*
 * Zero-argument callback that forwards to another Function0 and returns Unit. Type 3 checks for a
 * null delegate first, and every other type calls the delegate directly.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunnableWrapper implements Function0 {
    public final int type;
    public final Function0 delegate;

    /**
     * The delegate comes first and the type second, unlike the field order.
     */
    public RunnableWrapper(Function0 runnable, int i) {
        this.type = i;
        this.delegate = runnable;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 3:
                // this variant's callback is optional
                Function0 delegate = this.delegate;
                if (delegate != null) {
                    delegate.invoke();
                }
                return Unit.INSTANCE;
            // Covers every value except 3; a null delegate throws NullPointerException here.
            default:
                this.delegate.invoke();
                return Unit.INSTANCE;
        }
    }
}
