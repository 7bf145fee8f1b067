/*
 * A coroutine body that, when run, reads the state held in enabledState, casts its value to
 * AuthUiState, and calls onConfirm only if isLoggedIn() returns true. It never suspends and
 * returns Unit.
 */
package app.ui.screens;

import app.viewmodel.AuthUiState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActionWhenEnabled extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final U.X_2 enabledState;
    public final Function0 onConfirm;

    /**
     * Arity 2 is passed to SuspendLambda to match the (scope, continuation) pair taken by invoke.
     */
    public ActionWhenEnabled(Function0 onConfirm, U.X_2 enabledState, Continuation continuation) {
        super(2, continuation);
        this.onConfirm = onConfirm;
        this.enabledState = enabledState;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        U.X_2 state = this.enabledState;
        return new ActionWhenEnabled(onConfirm, state, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        ActionWhenEnabled action = (ActionWhenEnabled) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        a.a_2.E(obj);
        // The value is read when the body runs, not when the lambda is built, so the check sees
        // whatever the state holds at that moment.
        if (((AuthUiState) enabledState.getValue()).isLoggedIn()) {
            onConfirm.invoke();
        }
        return Unit.INSTANCE;
    }
}
