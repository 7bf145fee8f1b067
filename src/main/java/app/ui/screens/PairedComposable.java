/*
 * Replays one of three composable calls with a ConfirmationItem and two Function0 callbacks. Kinds
 * 0 and 1 call e_2.p and e_2.C; any other kind calls DbUtil.showConfirmation. Every branch derives
 * the same flag mask from index, so only the target differs.
 */
package app.ui.screens;

import com.google.firebase.messaging.e_2;
import core.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import models.ConfirmationItem;
import app.state.Composer;
import app.state.ComposerUpdater;
import app.ui.DbUtil;

// Composable lambda that passes an item and two action callbacks
// to one of three composables chosen by kind.
public final class PairedComposable implements Function2 {

    public final int kind;
    public final ConfirmationItem content;
    public final Function0 first;
    public final Function0 second;
    /**
     * Used as a changed-flag mask: bit 0 is set on it before it is passed on, so 4 becomes 5.
     */
    public final int index;

    public PairedComposable(ConfirmationItem content, Function0 first,
                            Function0 second, int index, int kind) {
        this.kind = kind;
        this.content = content;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // After this cast, the incoming Integer is unboxed and discarded; the mask comes from the
        // stored value.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (this.kind) {
            case 0: {
                int changed = ComposerUpdater.withChangedFlags(this.index | 1);
                e_2.p(this.content, this.first, this.second, composer, changed);
                return UnitValue.value;
            }
            case 1: {
                int changed = ComposerUpdater.withChangedFlags(this.index | 1);
                e_2.C(this.content, this.first, this.second, composer, changed);
                return UnitValue.value;
            }
            default: {
                int changed = ComposerUpdater.withChangedFlags(this.index | 1);
                DbUtil.showConfirmation(this.content, this.first, this.second, composer, changed);
                return UnitValue.value;
            }
        }
    }
}
