/*
 * Holds one int and changed flags, and on invoke calls MealComponents.INSTANCE.GlycemiaDot with
 * that int and the composer.
 */
package app.ui.screens;

import core.UnitValue;
import kotlin.jvm.functions.Function2;
import app.state.Composer;
import app.state.ComposerUpdater;

public final class ValueContent implements Function2 {
    public final int value;
    public final int changedFlags;

    public ValueContent(int value, int changedFlags) {
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.value;
        ((Integer) changedArg).intValue();
        // The changed argument is unboxed and discarded, so it must be a non-null Integer; stored
        // flags 8 reach updateChangedFlags as 9.
        int updatedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
        MealComponents.INSTANCE.GlycemiaDot(i, (Composer) composerArg, updatedFlags);
        return UnitValue.INSTANCE;
    }
}
