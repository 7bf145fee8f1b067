/*
 * Replays one of four target functions from stored arguments: invoke casts its first argument to
 * U.p_2 and passes it, with payload, flags and changedBits, to the function chosen by variant.
 * Variants 0 and 1 make the same t_2.b call, and the changed argument of invoke is not read.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda2 implements Function2 {
    public final int changedBits;
    public final int variant;
    public final Object flags;
    public final long payload;

    /**
     * Variants 0 to 3 need a String in flags, and any other variant needs a c0.a_2, or invoke
     * throws ClassCastException at the cast.
     */
    public ComposeContentLambda2(long payload, Object flags, int changedBits, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    /**
     * Fixes variant at 0, so flags is always the String that t_2.b is handed.
     */
    public ComposeContentLambda2(String flags, long payload, int changedBits) {
        this.variant = 0;
        this.flags = flags;
        this.payload = payload;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        U.p_2 composer = (U.p_2) composerObject;
        switch (this.variant) {
            case 0: {
                // Bit 0 is forced on before U.d_2.a0, so changedBits 6 becomes 7 while 7 stays 7.
                int updatedFlags = U.d_2.a0(this.changedBits | 1);
                com.google.firebase.messaging.t_2.b(updatedFlags, this.payload, composer, (String) this.flags);
                return Unit.INSTANCE;
            }
            case 1:
                com.google.firebase.messaging.t_2.b(U.d_2.a0(this.changedBits | 1), this.payload, composer, (String) this.flags);
                return Unit.INSTANCE;
            case 2:
                com.google.firebase.messaging.t_2.o(U.d_2.a0(this.changedBits | 1), this.payload, composer, (String) this.flags);
                return Unit.INSTANCE;
            case 3:
                com.google.firebase.messaging.e_2.f(U.d_2.a0(this.changedBits | 1), this.payload, composer, (String) this.flags);
                return Unit.INSTANCE;
            // Any variant outside 0 to 3 lands here, and unlike the other branches it passes the
            // bits last rather than first.
            default: {
                int updatedFlags = U.d_2.a0(this.changedBits | 1);
                com.google.firebase.storage.b_2.h(this.payload, (c0.a_2) this.flags, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
