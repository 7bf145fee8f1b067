/*
 * Stores the arguments of one of three calls and replays them when invoked with a composer object.
 * Each constructor fixes variant: 0 targets com.google.firebase.messaging.e_2.i, 1 targets
 * UiStates.ConversationItem, and 2 targets com.google.firebase.messaging.p_2.e. primary and
 * secondary are typed Object because their contents change with the variant (a Function1 and a
 * view model, a conversation and a String, or two Strings). invoke must therefore cast them back
 * exactly as the matching constructor stored them.
 */
package app.ui.screens;

import app.model.PatientConversation;
import app.ui.UiStates;
import app.viewmodel.PatientListViewModel;

public final class DispatchingLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final int number;
    public final kotlin.jvm.functions.Function0 callback;
    public final int flags;

    /**
     * Variant 1 holds a PatientConversation and a String, which invoke passes in that order to
     * UiStates.ConversationItem.
     */
    public DispatchingLambda(PatientConversation primary, String secondary, int number, kotlin.jvm.functions.Function0 callback, int flags) {
        this.variant = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.number = number;
        this.callback = callback;
        this.flags = flags;
    }

    public DispatchingLambda(kotlin.jvm.functions.Function0 callback, kotlin.jvm.functions.Function1 primary, int number, PatientListViewModel secondary, int flags) {
        this.variant = 0;
        this.callback = callback;
        this.primary = primary;
        this.number = number;
        this.secondary = secondary;
        this.flags = flags;
    }

    /**
     * Variant 2 makes primary and secondary both Strings, and they become the first two arguments
     * of p_2.e.
     */
    public DispatchingLambda(String primary, String secondary, kotlin.jvm.functions.Function0 callback, int number, int flags) {
        this.variant = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = callback;
        this.number = number;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int currentVariant = this.variant;
        // The cast is done once, before the switch, because all three branches forward the same
        // composer.
        U.p_2 composer = (U.p_2) composerObject;
        switch (currentVariant) {
            case 0: {
                // number is forwarded unchanged, while flags gets its low bit set first; for
                // example, flags 0 becomes 1 before U.d_2.a0.
                int updatedFlags = U.d_2.a0(this.flags | 1);
                int value = this.number;
                PatientListViewModel viewModel = (PatientListViewModel) this.secondary;
                com.google.firebase.messaging.e_2.i(this.callback, (kotlin.jvm.functions.Function1) this.primary, value, viewModel, composer, updatedFlags);
                return O6.B_2.a;
            }
            case 1: {
                int updatedFlags = U.d_2.a0(this.flags | 1);
                UiStates.ConversationItem((PatientConversation) this.primary, (String) this.secondary, this.number, this.callback, composer, updatedFlags);
                return O6.B_2.a;
            }
            default: {
                // in this variant number holds the changed flags and flags the defaults mask
                int updatedFlags = U.d_2.a0(this.number | 1);
                String text = (String) this.primary;
                kotlin.jvm.functions.Function0 action = this.callback;
                int defaults = this.flags;
                // Unlike the other branches, this call also receives the unmodified flags value as
                // a separate last argument, after the adjusted one.
                com.google.firebase.messaging.p_2.e(text, (String) this.secondary, action, composer, updatedFlags, defaults);
                return O6.B_2.a;
            }
        }
    }
}
