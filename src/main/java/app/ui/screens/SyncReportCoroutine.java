/*
 * Coroutine body that runs without suspending: it starts a MedecinDistanceLoader for its
 * PatientListViewModel through m7.G_2.B and returns at once. invoke builds a fresh instance and
 * runs the body directly.
 */
package app.ui.screens;

import app.viewmodel.MedecinDistanceLoader;
import app.viewmodel.PatientListViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SyncReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PatientListViewModel viewModel;

    public SyncReportCoroutine(PatientListViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance shares the same view model; the scope argument is ignored.
        return new SyncReportCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object fn, Object continuation) {
        // Runs the body with Unit as its resume value and returns Unit.
        SyncReportCoroutine coroutine = (SyncReportCoroutine) create((kotlinx.coroutines.CoroutineScope) fn, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // E gets the resume value before the loader starts, so if it throws, no loader is
        // launched.
        a.a_2.E(arg);
        PatientListViewModel viewModel = this.viewModel;
        // The loader goes into the scope that androidx.lifecycle.X_2.i returns for this view
        // model, not into the scope given to invoke. It is passed with two nulls and 3, and the
        // loader gets the view model and a null second argument.
        m7.G_2.B(androidx.lifecycle.X_2.i(viewModel), null, null, new MedecinDistanceLoader(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
