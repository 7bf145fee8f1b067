/*
 * Sets the captured state to true when called. All nine switch arms (0 to 7 and the default) run
 * the same setValue(true), so kind never changes the outcome, and each call writes true again.
 */
package app.ui.screens;

import core.UnitValue;
import U.i0_2;
import kotlin.jvm.functions.Function0;

// Action callback that sets the holder's flag to true; every kind does the same.
public final class SetFlagLambda implements Function0 {

    public final int kind;
    public final i0_2 state;

    /**
     * Parameter order is state then kind, the reverse of the field assignments.
     */
    public SetFlagLambda(i0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: this.state.setValue(true); return UnitValue.value;
            case 1: this.state.setValue(true); return UnitValue.value;
            case 2: this.state.setValue(true); return UnitValue.value;
            case 3: this.state.setValue(true); return UnitValue.value;
            case 4: this.state.setValue(true); return UnitValue.value;
            case 5: this.state.setValue(true); return UnitValue.value;
            case 6: this.state.setValue(true); return UnitValue.value;
            case 7: this.state.setValue(true); return UnitValue.value;
            default: this.state.setValue(true); return UnitValue.value;
        }
    }
}
