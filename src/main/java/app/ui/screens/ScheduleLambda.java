/*
 * Stores only flags. On each invoke it calls ChatUiHelpers.setupIconButton with flags | 1 passed
 * through U.d_2.a0, for example 0 becomes a0(1).
 */
package app.ui.screens;

import app.ui.ChatUiHelpers;

public final class ScheduleLambda implements kotlin.jvm.functions.Function2 {

    public final int flags;

    public ScheduleLambda(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final U.p_2 composer = (U.p_2) composerArg;
        ((Integer) changedArg).intValue();
        int changed = U.d_2.a0(this.flags | 1);
        // Unlike the other forwarders, changed comes before the U.p_2 argument here.
        ChatUiHelpers.setupIconButton(changed, composer);
        return O6.B_2.a;
    }
}
