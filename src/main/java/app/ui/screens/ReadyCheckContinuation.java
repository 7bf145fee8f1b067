package app.ui.screens;

import app.viewmodel.PatientEditUiState;

public final class ReadyCheckContinuation extends U6.i implements b7.e_2 {

    public final b7.a_2 onReady;
    public final U.X_2 stateFlow;

    public ReadyCheckContinuation(b7.a_2 onReady, U.X_2 stateFlow, S6.d_2 continuation) {
        super(2, continuation);
        this.onReady = onReady;
        this.stateFlow = stateFlow;
    }

    /**
     * The value argument is ignored. Each copy keeps the same onReady and stateFlow.
     */
    @Override
    public final S6.d_2 create(Object value, S6.d_2 continuation) {
        final U.X_2 stateFlow = this.stateFlow;
        return new ReadyCheckContinuation(this.onReady, stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReadyCheckContinuation) create((m7.E_2) scope, (S6.d_2) continuation)).invokeSuspend(O6.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        T6.a_2 coroutineSingletons = T6.a_2.COROUTINE_SUSPENDED;
        a.a_2.E(result);
        // The state is read once, with no suspension. onReady runs only if saveSuccess is set at
        // that moment; otherwise nothing happens.
        if (((PatientEditUiState) this.stateFlow.getValue()).saveSuccess) {
            this.onReady.invoke();
        }
        return O6.B_2.a;
    }
}
