/*
 * Replays ComposeUiHelpers.OutlinedTextInput with twelve stored arguments, in the order the
 * constructor takes them, plus the composer cast from invoke's first argument. Three integers
 * follow: changedBits with bit 0 set and changedBits2 unchanged, each through U.d_2.a0, and then
 * flags as stored. The changed argument of invoke is not read.
 */
package app.ui.screens;

import app.splash.ComposeUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent3 implements Function2 {
    public final int flags;
    public final int changedBits2;
    public final int iconRes;
    public final String subtitle;
    public final int changedBits;
    public final Function1 onClick;
    public final Function0 trailing;
    public final int minLines;
    public final g0.r_2 colors;
    public final String title;
    public final String tag;
    public final t0.f_2 state;
    public final boolean visible;
    public final boolean enabled;
    public final boolean selected;

    /**
     * Parameter order mirrors the OutlinedTextInput call. Swapping two arguments of the same type,
     * such as title and subtitle, would still compile but land in the wrong slot.
     */
    public ScreenContent3(String title, Function1 onClick, String subtitle, t0.f_2 state, g0.r_2 colors, int iconRes, int minLines, boolean enabled, boolean selected, Function0 trailing, String tag, boolean visible, int changedBits, int changedBits2, int flags) {
        this.title = title;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.state = state;
        this.colors = colors;
        this.iconRes = iconRes;
        this.minLines = minLines;
        this.enabled = enabled;
        this.selected = selected;
        this.trailing = trailing;
        this.tag = tag;
        this.visible = visible;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        U.p_2 composer = (U.p_2) composerObject;
        // For example, changedBits 4 and changedBits2 4 reach U.d_2.a0 as 5 and 4.
        ComposeUiHelpers.OutlinedTextInput(this.title, this.onClick, this.subtitle, this.state, this.colors, this.iconRes, this.minLines, this.enabled, this.selected, this.trailing, this.tag, this.visible, composer, U.d_2.a0(this.changedBits | 1), U.d_2.a0(this.changedBits2), this.flags);
        return Unit.INSTANCE;
    }
}
