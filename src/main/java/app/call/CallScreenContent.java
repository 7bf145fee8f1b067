/*
 * Captures the arguments of a call-screen composable so it can be invoked again later with the
 * same state, callbacks and modifier.
 */
package app.call;

import app.state.Composer;
import app.state.ComposerUpdater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import g0.r_2;

import core.UnitValue;

public final class CallScreenContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function0 $onAnswer;
    public final Function0 $onHangup;
    public final Function0 $onReject;
    public final Function0 $onToggleCamera;
    public final CallInfo $state;
    public final r_2 $modifier;
    public final boolean $showCamera;

    /**
     * The four callbacks are stored in order as answer, reject, hang-up and camera toggle, so
     * callers must pass them in that order.
     */
    public CallScreenContent(CallInfo callInfo, boolean z, Function0 actionCallback, Function0 actionCallback2, Function0 actionCallback3, Function0 actionCallback4, r_2 modifier, int changed, int defaultFlags) {
        this.$state = callInfo;
        this.$showCamera = z;
        this.$onAnswer = actionCallback;
        this.$onReject = actionCallback2;
        this.$onHangup = actionCallback3;
        this.$onToggleCamera = actionCallback4;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer, but its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored change bits get their lowest bit set before going through
        // ComposerUpdater.updateChangedFlags, and the default flags are passed unchanged.
        CallScreens.callScreenContent(this.$state, this.$showCamera, this.$onAnswer, this.$onReject, this.$onHangup, this.$onToggleCamera, this.$modifier, composer, ComposerUpdater.updateChangedFlags(this.$$changed | 1), this.$$default);
        return UnitValue.INSTANCE;
    }
}
