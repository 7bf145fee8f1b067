/*
 * Replays b_2.i with state, timestamp, name, path, startTime, endTime and onDone in constructor
 * order. The composer cast from invoke's first argument follows, then changedBits with bit 0 set
 * via U.d_2.a0. The changed argument of invoke is ignored.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StorageUploadContent implements Function2 {
    public final long startTime;
    public final String name;
    public final int changedBits;
    public final Function0 onDone;
    public final t0.f_2 state;
    public final long timestamp;
    public final long endTime;
    public final String path;

    public StorageUploadContent(t0.f_2 state, long timestamp, String name, String path, long startTime, long endTime, Function0 onDone, int changedBits) {
        this.state = state;
        this.timestamp = timestamp;
        this.name = name;
        this.path = path;
        this.startTime = startTime;
        this.endTime = endTime;
        this.onDone = onDone;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        U.p_2 composer = (U.p_2) composerObject;
        // With changedBits 0 this passes 1, and an already odd value such as 5 is unchanged.
        int n = U.d_2.a0(this.changedBits | 1);
        com.google.firebase.storage.b_2.i(this.state, this.timestamp, this.name, this.path, this.startTime, this.endTime, this.onDone, composer, n);
        return Unit.INSTANCE;
    }
}
