/*
 * Coroutine body that replaces PatientViewModel's PatientListUiState with a copy made by
 * copy$default, passing null, true and 3. create binds a new instance to the same view model, and
 * invoke runs the body at once because it never suspends.
 */
package app.viewmodel;

public final class LoadingStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PatientViewModel owner;

    public LoadingStateCoroutine(kotlin.coroutines.Continuation continuation, PatientViewModel patientViewModel) {
        super(2, continuation);
        this.owner = patientViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadingStateCoroutine(continuation, this.owner);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, then a fresh instance runs its body synchronously, and
        // O6.B_2.a is returned.
        LoadingStateCoroutine coroutine = (LoadingStateCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = O6.B_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        a.a_2.E(obj);
        kotlinx.coroutines.flow.MutableStateFlow uiState = this.owner.uiState;
        // Retries until compareAndSet succeeds. A concurrent write between the read and the set
        // makes the copy be rebuilt from the newer state, so that write is not lost.
        while (true) {
            Object current = uiState.getValue();
            if (uiState.compareAndSet(current, PatientListUiState.copy$default((PatientListUiState) current, null, true, 3))) {
                return O6.B_2.a;
            }
        }
    }
}
