/*
 * Two-argument callback that holds every argument for a call to
 * com.google.android.gms.common.api.internal.z_2.e and makes that call each time it is invoked.
 * The first argument is cast to U.p_2 and passed as tag. flags is adjusted before the call and
 * changedFlags is passed unchanged.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GlucoseContentLambda implements Function2 {
    public final String label;
    public final String unit;
    public final t0.f_2 style;
    public final boolean enabled;
    public final long startTime;
    public final long endTime;
    public final boolean visible;
    public final Function0 onClick;
    public final g0.r_2 colors;
    public final int flags;
    public final int changedFlags;

    public GlucoseContentLambda(String str, String str2, t0.f_2 painter, boolean z, long j, long j2, boolean z2, Function0 action, g0.r_2 currentElement, int i, int i2) {
        this.label = str;
        this.unit = str2;
        this.style = painter;
        this.enabled = z;
        this.startTime = j;
        this.endTime = j2;
        this.visible = z2;
        this.onClick = action;
        this.colors = currentElement;
        this.flags = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only checked by the Integer cast and its value is never read; a
        // non-Integer throws ClassCastException.
        U.p_2 tag = (U.p_2) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on before U.d_2.a0 runs; for example, flags 6 becomes 7 and flags
        // 7 stays 7.
        int capacityMask = U.d_2.a0(this.flags | 1);
        Function0 cb = this.onClick;
        com.google.android.gms.common.api.internal.z_2.e(this.label, this.unit, this.style, this.enabled, this.startTime, this.endTime, this.visible, cb, this.colors, tag, capacityMask, this.changedFlags);
        return Unit.INSTANCE;
    }
}
