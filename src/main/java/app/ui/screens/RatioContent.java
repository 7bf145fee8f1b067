/*
 * Captures a double ratio, an int width and changed flags; each invoke calls e_2.B with them and
 * the composer after setting bit 0 of the flags.
 */
package app.ui.screens;

import core.UnitValue;
import kotlin.jvm.functions.Function2;
import app.state.Composer;
import app.state.ComposerUpdater;

public final class RatioContent implements Function2 {
    public final double ratio;
    public final int width;
    public final int changedFlags;

    public RatioContent(double ratio, int width, int changedFlags) {
        this.ratio = ratio;
        this.width = width;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        double ratio = this.ratio;
        int width = this.width;
        ((Integer) changedArg).getClass();
        // changedArg is cast only as a type check; stored flags 0 reach updateChangedFlags as 1.
        int updatedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
        com.google.firebase.messaging.e_2.B(ratio, width, (Composer) composerArg, updatedFlags);
        return UnitValue.INSTANCE;
    }
}
