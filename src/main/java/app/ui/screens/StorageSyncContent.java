/*
 * Replays storage b_2.c with the stored timestamp, the composer from invoke's first argument and
 * the stored flags with bit 0 forced on, so flags 2 becomes 3 before U.d_2.a0.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StorageSyncContent implements Function2 {
    public final long timestamp;
    public final int flags;

    public StorageSyncContent(long timestamp, int flags) {
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        U.p_2 composer = (U.p_2) composerObject;
        int updatedFlags = U.d_2.a0(this.flags | 1);
        com.google.firebase.storage.b_2.c(this.timestamp, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
