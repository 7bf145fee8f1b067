/*
 * Reads stateFlow once as a RendezVousUiState inside a coroutine. When getAddSuccess is true, it
 * calls manager.onAddHandled and then onRefresh. When it is false, it returns immediately without
 * suspending, so a success that arrives later is not noticed by this run.
 */
package app.ui.screens;

import app.viewmodel.AppointmentState;
import app.viewmodel.RendezVousUiState;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final AppointmentState manager;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final U.X_2 stateFlow;

    public RefreshContinuation(AppointmentState manager, kotlin.jvm.functions.Function0 onRefresh, U.X_2 stateFlow, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.onRefresh = onRefresh;
        this.stateFlow = stateFlow;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        final U.X_2 stateFlow = this.stateFlow;
        // The new instance keeps manager, onRefresh and stateFlow and only swaps in the given
        // continuation. The value argument is not used.
        return new RefreshContinuation(this.manager, this.onRefresh, stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshContinuation) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(O6.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        a.a_2.E(result);
        if (((RendezVousUiState) this.stateFlow.getValue()).getAddSuccess()) {
            // onAddHandled runs before onRefresh, so the refresh callback sees whatever state
            // onAddHandled leaves behind. If onAddHandled throws, onRefresh is skipped.
            this.manager.onAddHandled();
            this.onRefresh.invoke();
        }
        return O6.B_2.a;
    }
}
