/*
 * Runs as a coroutine body that sets the captured permission state to true on devices below API
 * level 29 and leaves the state unchanged on newer levels. It completes in a single step without
 * suspending.
 */
package app.ui.screens;

import android.os.Build;
import app.state.MutableState2;
import kotlin.coroutines.Continuation;
import core.UnitValue;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.MaterialIcons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SdkVersionStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState2 $permissionState;

    public SdkVersionStateUpdater(MutableState2 mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$permissionState = mutableState2;
    }

    @Override // suspending.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new SdkVersionStateUpdater(this.$permissionState, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope, creates a fresh instance and runs it at once
        // with UnitValue as the resume value.
        return ((SdkVersionStateUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // suspending.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        MaterialIcons.throwOnFailure(obj);
        // Below API 29 the state is set to true right away.
        if (Build.VERSION.SDK_INT < 29) {
            this.$permissionState.setValue(Boolean.TRUE);
        }
        return UnitValue.INSTANCE;
    }
}
