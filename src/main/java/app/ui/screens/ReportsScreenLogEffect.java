package app.ui.screens;

import base.MaterialIcons;
import concurrency.CoroutineScope;
import core.UnitValue;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import util.FontSizes;

/**
 * Suspend effect that logs a view of "ReportsScreen" through FontSizes.logScreenView each time it
 * runs. It has no suspension point.
 */
public final class ReportsScreenLogEffect extends SuspendLambda implements Function2 {
    public ReportsScreenLogEffect(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // New instances always get arity 2, whatever int the constructor was given.
        return new ReportsScreenLogEffect(2, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportsScreenLogEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        MaterialIcons.throwOnFailure(obj);
        FontSizes.logScreenView("ReportsScreen");
        return UnitValue.INSTANCE;
    }
}
