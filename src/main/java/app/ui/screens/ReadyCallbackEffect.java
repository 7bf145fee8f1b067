/*
 * A coroutine body that reads a captured state holder once and runs the captured callback if the
 * PatientDetailUiState it holds reports a successful delete. It never suspends and returns Unit.
 * create copies both captured references into a fresh instance, so each run sees the holder's
 * current value.
 */
package app.ui.screens;

import app.state.MutableState2;
import app.viewmodel.PatientDetailUiState;
import base.MaterialIcons;
import kotlinx.coroutines.CoroutineScope;
import core.UnitValue;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReadyCallbackEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $onReady;
    /**
     * Despite its name, it holds a state whose value is cast to PatientDetailUiState on each run.
     */
    public final MutableState2 $viewModel;

    public ReadyCallbackEffect(Function0 actionCallback, MutableState2 mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$onReady = actionCallback;
        this.$viewModel = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadyCallbackEffect(this.$onReady, this.$viewModel, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadyCallbackEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        MaterialIcons.throwOnFailure(obj);
        // The flag is read at run time, not capture time. When it is false, the callback is not
        // invoked and the body simply finishes.
        if (((PatientDetailUiState) this.$viewModel.getValue()).getDeleteSuccess()) {
            this.$onReady.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
