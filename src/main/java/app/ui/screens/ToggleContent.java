/*
 * Replays one of two functions from stored arguments, chosen by the constructor used, since each
 * constructor fixes variant. extra holds a g0.r_2 under variant 0 and a String under variant 1,
 * and invoke casts it back to match. Objects built through these constructors therefore always
 * pass the cast.
 */
package app.ui.screens;

import app.splash.ComposeUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final Object extra;
    public final int changedBits;
    public final int variant;
    public final String label;
    public final t0.f_2 state;
    public final Function0 onToggle;
    public final boolean enabled;

    public ToggleContent(String label, t0.f_2 state, boolean enabled, Function0 onToggle, g0.r_2 extra, int changedBits) {
        this.variant = 0;
        this.label = label;
        this.state = state;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.extra = extra;
        this.changedBits = changedBits;
    }

    /**
     * Takes state before label, the opposite order to the first constructor, and sets variant 1,
     * the only value that reaches the default branch.
     */
    public ToggleContent(t0.f_2 state, String label, String extra, boolean enabled, Function0 onToggle, int changedBits) {
        this.variant = 1;
        this.state = state;
        this.label = label;
        this.extra = extra;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        U.p_2 composer = (U.p_2) composerObject;
        switch (this.variant) {
            case 0: {
                int n3 = U.d_2.a0(this.changedBits | 1);
                t0.f_2 state = this.state;
                Function0 onToggle = this.onToggle;
                g0.r_2 options = (g0.r_2) this.extra;
                // InfoRow takes label before state, while b_2.p below takes state before label.
                ComposeUiHelpers.InfoRow(this.label, state, this.enabled, onToggle, options, composer, n3);
                return Unit.INSTANCE;
            }
            default: {
                int n3 = U.d_2.a0(this.changedBits | 1);
                com.google.firebase.storage.b_2.p(this.state, this.label, (String) this.extra, this.enabled, this.onToggle, composer, n3);
                return Unit.INSTANCE;
            }
        }
    }
}
