/*
 * Runs a one-shot check in a coroutine. It reads the current value of stateFlow once, casts it to
 * PatientEditUiState, and calls onReady only if getSaveSuccess returns true. Nothing in the body
 * suspends, so a false value ends the run at once rather than waiting for a later change. The
 * coroutine must be started again to see a newer state.
 */
package app.ui.screens;

import app.viewmodel.PatientEditUiState;

public final class ReadyCheckContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function0 onReady;
    public final U.X_2 stateFlow;

    public ReadyCheckContinuation(kotlin.jvm.functions.Function0 onReady, U.X_2 stateFlow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.onReady = onReady;
        this.stateFlow = stateFlow;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        final U.X_2 stateFlow = this.stateFlow;
        return new ReadyCheckContinuation(this.onReady, stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance for each call, so the body always starts from the beginning.
        return ((ReadyCheckContinuation) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(O6.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        a.a_2.E(result);
        // A value of any other type in stateFlow makes this cast throw ClassCastException.
        if (((PatientEditUiState) this.stateFlow.getValue()).getSaveSuccess()) {
            this.onReady.invoke();
        }
        return O6.B_2.a;
    }
}
