/*
 * Stores a label, an int value and the changed flags. On invoke it passes them with the Composer
 * to s_2.s after setting bit 0 of the flags, so 2 becomes 3; the second argument is unboxed and
 * ignored.
 */
package app.ui.screens;

import app.state.Composer;
import app.state.ComposerUpdater;
import com.google.firebase.messaging.s_2;
import core.UnitValue;
import kotlin.jvm.functions.Function2;

public final class LabelContentLambda implements Function2 {
    public final String label;
    public final int value;
    public final int changed;

    public LabelContentLambda(String str, int i, int i2) {
        this.label = str;
        this.value = i;
        this.changed = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iA0 = ComposerUpdater.updateChangedFlags(this.changed | 1);
        s_2.s(this.label, this.value, composer, iA0);
        return UnitValue.INSTANCE;
    }
}
