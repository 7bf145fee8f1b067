/*
 * Replays one of two composable calls on the captured DoctorReview. Kind 0 calls e_2.y, and any
 * other kind calls JournalItemContent.render. Both derive the same mask from index with bit 0 set,
 * so an index of 2 becomes 3.
 */
package app.ui.screens;

import com.google.firebase.messaging.e_2;
import core.UnitValue;
import kotlin.jvm.functions.Function2;
import app.sync.DoctorReview;
import app.splash.JournalItemContent;
import app.state.Composer;
import app.state.ComposerUpdater;

// Composable lambda that renders an AppointmentDetail with one of two composables;
// the kind field selects which one.
public final class SwitchedComposable implements Function2 {

    public final int kind;
    public final DoctorReview owner;
    public final int index;

    public SwitchedComposable(DoctorReview owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // After this cast, the incoming Integer is unboxed and its value is not used; the mask
        // comes from index.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (this.kind) {
            case 0: {
                int changed = ComposerUpdater.withChangedFlags(this.index | 1);
                e_2.y(this.owner, composer, changed);
                return UnitValue.value;
            }
            default: {
                int changed = ComposerUpdater.withChangedFlags(this.index | 1);
                JournalItemContent.render(this.owner, composer, changed);
                return UnitValue.value;
            }
        }
    }
}
