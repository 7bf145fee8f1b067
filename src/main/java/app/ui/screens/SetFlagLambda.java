package app.ui.screens;

import core.UnitValue;
import flags.FlagHolder;
import kotlin.jvm.functions.Function0;

// Action callback that sets the holder's flag to true; every kind does the same.
public final class SetFlagLambda implements Function0 {

    public final int kind;
    public final FlagHolder state;

    public SetFlagLambda(FlagHolder state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every kind sets the flag to true, so repeated calls leave it true. The kind only tells
        // otherwise identical instances apart.
        switch (this.kind) {
            case 0: this.state.setFlag(true); return UnitValue.value;
            case 1: this.state.setFlag(true); return UnitValue.value;
            case 2: this.state.setFlag(true); return UnitValue.value;
            case 3: this.state.setFlag(true); return UnitValue.value;
            case 4: this.state.setFlag(true); return UnitValue.value;
            case 5: this.state.setFlag(true); return UnitValue.value;
            case 6: this.state.setFlag(true); return UnitValue.value;
            case 7: this.state.setFlag(true); return UnitValue.value;
            // Kinds 8 and above, and negative kinds, land here.
            default: this.state.setFlag(true); return UnitValue.value;
        }
    }
}
