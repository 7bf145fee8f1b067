/*
 * A coroutine body that passes the literal "FamilyScreen" to p2.D_2.y once per run and returns
 * Unit without suspending.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FamilyScreenTracker extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    /**
     * The arity comes from the caller, and create always supplies 2 to match invoke's (scope,
     * continuation) pair.
     */
    public FamilyScreenTracker(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new FamilyScreenTracker(2, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invoke runs on a fresh copy made by create, so repeated launches share no
        // continuation state.
        FamilyScreenTracker tracker = (FamilyScreenTracker) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        tracker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        a.a_2.E(obj);
        p2.D_2.y("FamilyScreen");
        return Unit.INSTANCE;
    }
}
