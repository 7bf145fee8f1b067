/*
 * Two-argument callback that stores a label, a painter and three long values, then forwards them
 * to z_2.d together with the composer passed as the first argument and a mask built from
 * changedFlags.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GlucoseFieldsLambda implements Function2 {
    public final String label;
    public final t0.f_2 unit;
    public final long startMillis;
    public final long endMillis;
    public final long windowMillis;
    public final int changedFlags;

    public GlucoseFieldsLambda(String str, t0.f_2 painter, long start, long end, long window, int i) {
        this.label = str;
        this.unit = painter;
        this.startMillis = start;
        this.endMillis = end;
        this.windowMillis = window;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument goes only through the Integer cast; its value is ignored, and a
        // wrong type throws ClassCastException.
        U.p_2 composer = (U.p_2) obj;
        ((Integer) obj2).getClass();
        // Sets the low bit before U.d_2.a0 runs; for example, changedFlags 4 gives 5.
        int i = this.changedFlags | 1;
        long end = this.endMillis;
        long gestureWindow = this.windowMillis;
        int capacityMask = U.d_2.a0(i);
        String str = this.label;
        t0.f_2 painter = this.unit;
        long start = this.startMillis;
        // z_2.d takes arguments in the order label, painter, start, end, window, composer, mask;
        // the locals above only reorder reads of the fields.
        com.google.android.gms.common.api.internal.z_2.d(str, painter, start, end, gestureWindow, composer, capacityMask);
        return Unit.INSTANCE;
    }
}
