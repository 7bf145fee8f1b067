/*
 * Forwards to z_2.m with the two captured ints, the loading flag and the updated changed flags,
 * taking the composer from the first argument.
 */
package app.ui.screens;

import app.state.Composer;
import app.state.ComposerUpdater;
import com.google.android.gms.common.api.internal.z_2;
import core.UnitValue;
import kotlin.jvm.functions.Function2;

public final class PinAuthContent implements Function2 {
    public final int $changed;
    public final boolean $isLoading;
    public final int $state$inlined;
    public final int $topBarState$inlined;

    public PinAuthContent(boolean z, int i, int i2, int i3) {
        this.$isLoading = z;
        this.$topBarState$inlined = i;
        this.$state$inlined = i2;
        this.$changed = i3;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low bit is forced on before the flags are updated, so a $changed of 6 is passed on
        // as 7.
        int iUpdateChangedFlags = ComposerUpdater.updateChangedFlags(this.$changed | 1);
        int i = this.$topBarState$inlined;
        int i2 = this.$state$inlined;
        boolean z = this.$isLoading;
        // The arguments are reordered from the constructor's order: both int fields come first and
        // the loading flag comes third.
        z_2.m(i, i2, z, composer, iUpdateChangedFlags);
        return UnitValue.INSTANCE;
    }
}
