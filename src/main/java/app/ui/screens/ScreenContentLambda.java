/*
 * Two-argument callback that passes title, style, flags and the composer to d0.a_2.j, together
 * with changedFlags after its low bit is set.
 */
package app.ui.screens;

import app.splash.ComposeUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final String title;
    public final t0.f_2 style;
    public final int flags;
    public final int changedFlags;

    public ScreenContentLambda(String str, t0.f_2 painter, int i, int i2) {
        this.title = str;
        this.style = painter;
        this.flags = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // intValue() unboxes the second argument only for its checks: null throws
        // NullPointerException and a non-Integer throws ClassCastException. The result is
        // discarded.
        U.p_2 tag = (U.p_2) obj;
        ((Integer) obj2).intValue();
        // Only changedFlags gets the low bit, for example 2 becomes 3; flags is passed unchanged.
        int capacityMask = U.d_2.a0(this.changedFlags | 1);
        d0.a_2.j(this.title, this.style, this.flags, tag, capacityMask);
        return Unit.INSTANCE;
    }
}
