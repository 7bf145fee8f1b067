/*
 * Binds a list, a g0.r_2 value and changed flags. On invoke it forwards them with the composer to
 * t_2.g when the selector is 0, or to t_2.f for any other selector.
 */
package app.ui.screens;

import core.UnitValue;
import kotlin.jvm.functions.Function2;
import java.util.List;
import app.state.Composer;
import app.state.ComposerUpdater;

public final class ListSectionContent implements Function2 {
    public final int selector;
    public final List items;
    public final g0.r_2 state;
    public final int changedFlags;

    public ListSectionContent(List items, g0.r_2 state, int changedFlags, int selector) {
        this.selector = selector;
        this.items = items;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        List items = this.items;
        g0.r_2 state = this.state;
        switch (this.selector) {
            case 0: {
                ((Integer) changedArg).getClass();
                // changedArg must be a non-null Integer, or the cast throws. Bit 0 is forced on in
                // the stored flags, so stored 2 becomes 3 before updateChangedFlags.
                int updatedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                com.google.firebase.messaging.t_2.g(items, state, (Composer) composerArg, updatedFlags);
                return UnitValue.INSTANCE;
            }
            default: {
                ((Integer) changedArg).getClass();
                int updatedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                com.google.firebase.messaging.t_2.f(items, state, (Composer) composerArg, updatedFlags);
                return UnitValue.INSTANCE;
            }
        }
    }
}
