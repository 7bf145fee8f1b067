/*
 * Flow collector that writes each emitted value into a U.i0_2 state through setValue and then
 * returns B_2.a.
 */
package app.state.flow;

import O6.B_2;

import U.i0_2;

import kotlinx.coroutines.flow.FlowCollector;

public final class MutableStateCollector implements FlowCollector {

    public final int kind;
    public final i0_2 state;

    public MutableStateCollector(i0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // Every variant stores the emitted value in the state.
        switch (kind) {
            case 0:
                state.setValue(value);
                return B_2.a;
            case 1:
                state.setValue(value);
                return B_2.a;
            case 2:
                state.setValue(value);
                return B_2.a;
            // kind only picks a branch, and all four branches match, so any kind, including values
            // above 2 or below 0, gives the same result.
            default:
                state.setValue(value);
                return B_2.a;
        }
    }
}
