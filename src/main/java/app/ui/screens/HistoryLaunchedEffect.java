/*
 * Runs as a coroutine body that logs one view of the chatbot screen and then finishes. invoke
 * builds a fresh instance for the given continuation and runs its body at once. The body has no
 * suspension point, so it returns the unit value rather than the suspended marker.
 */
package app.ui.screens;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import core.UnitValue;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.units.FontSizes;

public final class HistoryLaunchedEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public HistoryLaunchedEffect(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, and arity 2 matches the two-argument function shape.
        return new HistoryLaunchedEffect(2, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((HistoryLaunchedEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this throws it before the log runs.
        ResultKt.throwOnFailure(obj);
        FontSizes.logScreenView("ChatbotScreen");
        return UnitValue.INSTANCE;
    }
}
