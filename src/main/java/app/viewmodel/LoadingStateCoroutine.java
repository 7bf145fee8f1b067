package app.viewmodel;

/**
 * Coroutine body that sets the boolean field of PatientListUiState to true and never suspends.
 */
public final class LoadingStateCoroutine extends U6.i implements b7.e_2 {
    public final PatientViewModel owner;

    /**
     * This constructor takes the continuation first and the owner second, unlike the others here;
     * create keeps this order.
     */
    public LoadingStateCoroutine(S6.d_2 continuation, PatientViewModel patientViewModel) {
        super(2, continuation);
        this.owner = patientViewModel;
    }

    @Override
    public final S6.d_2 create(Object obj, S6.d_2 continuation) {
        return new LoadingStateCoroutine(continuation, this.owner);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadingStateCoroutine coroutine = (LoadingStateCoroutine) create((m7.E_2) obj, (S6.d_2) obj2);
        O6.B_2 unit = O6.B_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        T6.a_2 coroutineSingletons = T6.a_2.COROUTINE_SUSPENDED;
        a.a_2.E(obj);
        p7.k0_2 uiState = this.owner.uiState;
        while (true) {
            Object current = uiState.getValue();
            // Each retry rebuilds from the latest read, so only the boolean changes.
            if (uiState.g(current, PatientListUiState.copy$default((PatientListUiState) current, null, true, 3))) {
                return O6.B_2.a;
            }
        }
    }
}
