package app.ui.screens;

import app.viewmodel.AppointmentState;
import app.viewmodel.RendezVousUiState;

public final class RefreshContinuation extends U6.i implements b7.e_2 {

    public final AppointmentState manager;
    public final b7.a_2 onRefresh;
    public final U.X_2 stateFlow;

    public RefreshContinuation(AppointmentState manager, b7.a_2 onRefresh, U.X_2 stateFlow, S6.d_2 continuation) {
        super(2, continuation);
        this.manager = manager;
        this.onRefresh = onRefresh;
        this.stateFlow = stateFlow;
    }

    /**
     * The value argument is ignored. The copy shares manager, onRefresh and stateFlow with this
     * instance.
     */
    @Override
    public final S6.d_2 create(Object value, S6.d_2 continuation) {
        final U.X_2 stateFlow = this.stateFlow;
        return new RefreshContinuation(this.manager, this.onRefresh, stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshContinuation) create((m7.E_2) scope, (S6.d_2) continuation)).invokeSuspend(O6.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        T6.a_2 coroutineSingletons = T6.a_2.COROUTINE_SUSPENDED;
        a.a_2.E(result);
        // Only when addSuccess is set does anything run: onAddHandled first, then onRefresh. If
        // addSuccess is false, neither is called.
        if (((RendezVousUiState) this.stateFlow.getValue()).addSuccess) {
            this.manager.onAddHandled();
            this.onRefresh.invoke();
        }
        return O6.B_2.a;
    }
}
