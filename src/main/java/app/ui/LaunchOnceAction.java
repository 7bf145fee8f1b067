package app.ui;

import app.ui.screens.ScreenStateChangeTask;

/**
 * Runs a callback directly or, when skipLaunch is false, builds a fresh task bound to the stored
 * D.d_2 and hands it with the scope to m7.G_2.B. kind only picks the task class: StateChangeTask
 * for 0, ScreenStateChangeTask for any other value.
 */
public final class LaunchOnceAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;
    public final D.d_2 dialogState;
    // Selects which coroutine task is launched.
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final boolean skipLaunch;

    /**
     * Parameters map as stored: identityHashCode to skipLaunch, callback to action,
     * coroutineContext to dialogState and i to kind.
     */
    public LaunchOnceAction(boolean identityHashCode, kotlin.jvm.functions.Function0 callback, kotlinx.coroutines.CoroutineScope scope, D.d_2 coroutineContext, int i) {
        this.kind = i;
        this.skipLaunch = identityHashCode;
        this.action = callback;
        this.scope = scope;
        this.dialogState = coroutineContext;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (this.skipLaunch) {
                    this.action.invoke();
                    break;
                } else {
                    // A new task is created on each invoke, so repeated calls never share one.
                    StateChangeTask stateTask = new StateChangeTask(this.dialogState, null);
                    m7.G_2.B(this.scope, null, null, stateTask, 3);
                    break;
                }
            default:
                if (this.skipLaunch) {
                    this.action.invoke();
                    break;
                } else {
                    ScreenStateChangeTask dropdownAction = new ScreenStateChangeTask(this.dialogState, null);
                    m7.G_2.B(this.scope, null, null, dropdownAction, 3);
                    break;
                }
        }
        return O6.B_2.a;
    }
}
