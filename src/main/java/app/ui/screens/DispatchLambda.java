/*
 * Holds the arguments for one of four calls and repeats that call each time invoke runs with a
 * U.p_2 and an Integer. The kind field is fixed at construction. It selects the branch in invoke,
 * and with it the casts applied to the shared Object fields first, valueF and valueK. The first
 * two constructors fix kind at 0 and 1 and take typed parameters. The third takes kind from its
 * caller, so its arguments must match what the chosen branch casts to, or invoke throws
 * ClassCastException instead of the constructor.
 */
package app.ui.screens;

import java.util.List;
import app.model.RdvRequest;
import app.viewmodel.AppointmentState;
import app.viewmodel.BookAppointmentState;

public final class DispatchLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final Object first;
    public final kotlin.jvm.functions.Function0 callbackB;
    public final kotlin.jvm.functions.Function0 callbackC;
    public final Object valueF;
    public final Object valueK;
    public final int flags;

    /**
     * Sets kind 0. Branch 0 later casts first back to RdvRequest and casts valueF and valueK back
     * to Function0 before forwarding them after the two callbacks.
     */
    public DispatchLambda(RdvRequest rdvRequest, kotlin.jvm.functions.Function0 callbackB, kotlin.jvm.functions.Function0 callbackC, kotlin.jvm.functions.Function0 valueF, kotlin.jvm.functions.Function0 valueK, int flags) {
        this.kind = 0;
        this.first = rdvRequest;
        this.callbackB = callbackB;
        this.callbackC = callbackC;
        this.valueF = valueF;
        this.valueK = valueK;
        this.flags = flags;
    }

    /**
     * Sets kind 1. Here valueF carries the List and valueK a Function2, and branch 1 casts them
     * back before passing them to com.google.firebase.messaging.s_2.b.
     */
    public DispatchLambda(BookAppointmentState bookAppointmentState, List list, kotlin.jvm.functions.Function0 callbackB, kotlin.jvm.functions.Function2 valueK, kotlin.jvm.functions.Function0 callbackC, int flags) {
        this.kind = 1;
        this.first = bookAppointmentState;
        this.valueF = list;
        this.callbackB = callbackB;
        this.valueK = valueK;
        this.callbackC = callbackC;
        this.flags = flags;
    }

    /**
     * The int kind is stored without a check. A value of 2 selects the Long, Long,
     * AppointmentState branch. Any value other than 0, 1 or 2 falls to the default String, String,
     * SharedPatientViewModel branch. Passing 0 or 1 here routes to the RdvRequest or
     * BookAppointmentState casts instead.
     */
    public DispatchLambda(Object first, Object valueF, kotlin.jvm.functions.Function0 callbackB, kotlin.jvm.functions.Function0 callbackC, androidx.lifecycle.c0_2 valueK, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.valueF = valueF;
        this.callbackB = callbackB;
        this.callbackC = callbackC;
        this.valueK = valueK;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                final U.p_2 composer = (U.p_2) composerArg;
                ((Integer) changedArg).intValue();
                // The second argument is unboxed and its number discarded, so a null or
                // non-Integer value throws here. The stored flags get bit 0 forced on before
                // U.d_2.a0, so flags 6 becomes 7 and 7 stays 7. Every branch repeats this shape.
                int changed = U.d_2.a0(this.flags | 1);
                com.google.firebase.messaging.s_2.m(
                        (RdvRequest) this.first,
                        this.callbackB,
                        this.callbackC,
                        (kotlin.jvm.functions.Function0) this.valueF,
                        (kotlin.jvm.functions.Function0) this.valueK,
                        composer,
                        changed);
                return O6.B_2.a;
            }
            case 1: {
                final U.p_2 composer = (U.p_2) composerArg;
                ((Integer) changedArg).intValue();
                int changed = U.d_2.a0(this.flags | 1);
                com.google.firebase.messaging.s_2.b((BookAppointmentState) this.first, (List) this.valueF, this.callbackB, (kotlin.jvm.functions.Function2) this.valueK, this.callbackC, composer, changed);
                return O6.B_2.a;
            }
            case 2: {
                final U.p_2 composer = (U.p_2) composerArg;
                ((Integer) changedArg).intValue();
                int changed = U.d_2.a0(this.flags | 1);
                com.google.firebase.messaging.s_2.p(
                        (Long) this.first,
                        (Long) this.valueF,
                        this.callbackB,
                        this.callbackC,
                        (AppointmentState) this.valueK,
                        composer,
                        changed);
                return O6.B_2.a;
            }
            default: {
                final U.p_2 composer = (U.p_2) composerArg;
                ((Integer) changedArg).intValue();
                int changed = U.d_2.a0(this.flags | 1);
                // Any kind outside 0 to 2 lands here, and only the third constructor can set such
                // a value.
                d0.a_2.k(
                        (String) this.first,
                        (String) this.valueF,
                        this.callbackB,
                        this.callbackC,
                        (SharedPatientViewModel) this.valueK,
                        composer,
                        changed);
                return O6.B_2.a;
            }
        }
    }
}
