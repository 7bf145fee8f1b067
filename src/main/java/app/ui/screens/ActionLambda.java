/*
 * Packs the arguments of one of two calls into a single Function2 so the call can be replayed
 * later with a composer object. The constructor that is used fixes variant, and invoke switches on
 * it: variant 0 forwards subject, first, second, third and number to
 * com.google.firebase.messaging.e_2.o, and variant 1 forwards them to CallScreenKt.CallScreen. The
 * Object fields hold different types in each variant, so the casts in invoke depend on the layout
 * each constructor writes.
 */
package app.ui.screens;

import app.call.CallInfo;
import app.call.CallScreenKt;
import app.viewmodel.DataSharingUiState;
import app.viewmodel.PatientListViewModel;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Only the constructors set this, to 0 or 1; any value other than 0 takes the CallScreen
     * branch.
     */
    public final int variant;
    public final Object subject;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int number;
    public final int flags;

    public ActionLambda(g0.r_2 subject, DataSharingUiState first, PatientListViewModel second, e.c_2 third, int number, int flags) {
        this.variant = 0;
        this.subject = subject;
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
        this.flags = flags;
    }

    public ActionLambda(CallInfo subject, int number, kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, kotlin.jvm.functions.Function0 third, int flags) {
        this.variant = 1;
        this.subject = subject;
        this.number = number;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * changedObject is not read by either branch; only composerObject is forwarded, cast to U.p_2.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                U.p_2 composer = (U.p_2) composerObject;
                // The low bit is set before the value goes through U.d_2.a0; with flags 6 the call
                // receives U.d_2.a0(7).
                int updatedFlags = U.d_2.a0(this.flags | 1);
                PatientListViewModel viewModel = (PatientListViewModel) this.second;
                e.c_2 selection = (e.c_2) this.third;
                int value = this.number;
                com.google.firebase.messaging.e_2.o((g0.r_2) this.subject, (DataSharingUiState) this.first, viewModel, selection, value, composer, updatedFlags);
                return O6.B_2.a;
            }
            default: {
                U.p_2 composer = (U.p_2) composerObject;
                int updatedFlags = U.d_2.a0(this.flags | 1);
                CallScreenKt.CallScreen((CallInfo) this.subject, this.number, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.third, composer, updatedFlags);
                return O6.B_2.a;
            }
        }
    }
}
