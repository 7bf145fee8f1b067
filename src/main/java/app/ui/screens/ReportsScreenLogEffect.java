/*
 * A one-shot coroutine body that records a screen view under the name ReportsScreen and returns
 * Unit without suspending. Its Function2 shape takes a scope and a continuation, the form a
 * coroutine launcher accepts.
 */
package app.ui.screens;

import base.MaterialIcons;
import kotlinx.coroutines.CoroutineScope;
import core.UnitValue;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.units.FontSizes;

public final class ReportsScreenLogEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public ReportsScreenLogEffect(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Always passes arity 2 and ignores the incoming object; the instance captures no state,
        // so every copy behaves the same.
        return new ReportsScreenLogEffect(2, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportsScreenLogEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before the view is logged.
        MaterialIcons.throwOnFailure(obj);
        FontSizes.logScreenView("ReportsScreen");
        return UnitValue.INSTANCE;
    }
}
