/*
 * Binds two lists, a g0.r_2 value and changed flags captured at construction, and forwards them
 * with the composer to one of two functions chosen by the selector. invoke checks that the changed
 * argument is an Integer, sets bit 0 of the stored flags, passes the result through
 * ComposerUpdater.updateChangedFlags and calls the selected function. Selector 0 uses t_2.d and
 * every other value uses e_2.s.
 */
package app.ui.screens;

import core.UnitValue;
import kotlin.jvm.functions.Function2;
import java.util.List;
import app.state.Composer;
import app.state.ComposerUpdater;

public final class ListPairContent implements Function2 {
    public final int selector;
    public final List items;
    public final List secondaryItems;
    public final g0.r_2 state;
    public final int changedFlags;

    public ListPairContent(List items, List secondaryItems, g0.r_2 state, int changedFlags, int selector) {
        this.selector = selector;
        this.items = items;
        this.secondaryItems = secondaryItems;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        List secondaryItems;
        g0.r_2 state;
        switch (this.selector) {
            case 0: {
                List items = this.items;
                secondaryItems = this.secondaryItems;
                state = this.state;
                ((Integer) changedArg).getClass();
                // changedArg is only cast, never read, so a non-Integer throws ClassCastException
                // and null throws NullPointerException through getClass(). The stored flags are
                // used instead of the incoming value; for stored flags 4, updateChangedFlags
                // receives 5.
                int updatedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                com.google.firebase.messaging.t_2.d(items, secondaryItems, state, (Composer) composerArg, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 1: {
                List items = this.items;
                secondaryItems = this.secondaryItems;
                state = this.state;
                ((Integer) changedArg).getClass();
                int updatedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                com.google.firebase.messaging.e_2.s(items, secondaryItems, state, (Composer) composerArg, updatedFlags);
                return UnitValue.INSTANCE;
            }
            // The default branch repeats case 1 exactly, so any selector other than 0 ends in
            // e_2.s.
            default: {
                List items = this.items;
                secondaryItems = this.secondaryItems;
                state = this.state;
                ((Integer) changedArg).getClass();
                int updatedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                com.google.firebase.messaging.e_2.s(items, secondaryItems, state, (Composer) composerArg, updatedFlags);
                return UnitValue.INSTANCE;
            }
        }
    }
}
