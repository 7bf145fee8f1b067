/*
 * Coroutine body that finishes without ever suspending: it passes the resume value to a.a_2.E and
 * then calls FontSizes.log with "GlucoseScreen". invoke makes a fresh instance and runs the body
 * directly.
 */
package app.ui.screens;

import app.units.FontSizes;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LogGlucoseScreenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public LogGlucoseScreenCoroutine(int i, Continuation completion) {
        super(i, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope argument is ignored, and every new instance is built with arity 2 whatever
        // value the current one was given.
        return new LogGlucoseScreenCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs on the calling thread with Unit as its resume value, and Unit is returned
        // even though invokeSuspend's own result is discarded.
        LogGlucoseScreenCoroutine coroutine = (LogGlucoseScreenCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This runs before the log call, so if E throws, nothing is logged.
        a.a_2.E(obj);
        FontSizes.log("GlucoseScreen");
        return Unit.INSTANCE;
    }
}
