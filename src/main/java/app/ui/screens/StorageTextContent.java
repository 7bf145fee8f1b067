/*
 * Replays b_2.e with the six stored values in constructor order, then the composer cast from
 * invoke's first argument and changedBits with bit 0 set through U.d_2.a0. The changed argument of
 * invoke is not read.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StorageTextContent implements Function2 {
    public final String body;
    public final long endTime;
    public final long startTime;
    public final String title;
    public final int changedBits;
    public final t0.f_2 state;
    public final long timestamp;

    /**
     * timestamp, startTime and endTime share the long type, so swapping them here or at the call
     * compiles silently.
     */
    public StorageTextContent(t0.f_2 state, long timestamp, String title, String body, long startTime, long endTime, int changedBits) {
        this.state = state;
        this.timestamp = timestamp;
        this.title = title;
        this.body = body;
        this.startTime = startTime;
        this.endTime = endTime;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        U.p_2 composer = (U.p_2) composerObject;
        int n = U.d_2.a0(this.changedBits | 1);
        com.google.firebase.storage.b_2.e(this.state, this.timestamp, this.title, this.body, this.startTime, this.endTime, composer, n);
        return Unit.INSTANCE;
    }
}
