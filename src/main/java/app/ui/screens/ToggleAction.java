/*
 * Sets the loading flag of a MessagerieViewModel when invoked, to a value picked by variant: true
 * for variant 1, and false for 0 and any other value.
 */
package app.ui.screens;

import app.viewmodel.MessagerieViewModel;

public final class ToggleAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    /**
     * Every invocation writes to this same view model; invoke keeps no state of its own.
     */
    public final MessagerieViewModel state;

    public ToggleAction(MessagerieViewModel messagerieViewModel, int n) {
        this.variant = n;
        this.state = messagerieViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                this.state.setLoading(false);
                return O6.B_2.a;
            }
            case 1: {
                this.state.setLoading(true);
                return O6.B_2.a;
            }
            default: {
                this.state.setLoading(false);
                return O6.B_2.a;
            }
        }
    }
}
