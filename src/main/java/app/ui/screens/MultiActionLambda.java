/*
 * Packs the arguments for five different calls into one Function2 and, on invoke, forwards them to
 * the call chosen by kind. Each constructor fixes kind and decides which generically named Object
 * field receives which argument. The matching switch branch then reads those fields back with
 * casts, in the target's parameter order. The field names do not follow argument positions:
 * fifthArg is passed first in kinds 1, 3 and 4, second in kind 0, and fifth only in kind 2. Any
 * change to a constructor's assignments must therefore be mirrored in its branch.
 */
package app.ui.screens;

import app.call.CallManager;
import java.util.List;
import app.ui.ChatUiHelpers;
import app.ui.DbUtil;
import app.ui.UiStates;
import app.viewmodel.AddRendezVousState;
import app.viewmodel.ConversationViewModel;
import app.viewmodel.SharingViewModel;

public final class MultiActionLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object fifthArg;
    public final kotlin.jvm.functions.Function0 firstAction;
    public final int flags;
    public final Object fourthArg;
    public final Object secondArg;
    public final Object sixthArg;
    public final Object thirdArg;

    /**
     * Kind 2: every argument lands in the field of the same ordinal name, and branch 2 passes them
     * to DbUtil.SharingScreen in that same order.
     */
    public MultiActionLambda(kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function1 secondArg, kotlin.jvm.functions.Function0 thirdArg, kotlin.jvm.functions.Function2 fourthArg, SharingState fifthArg, SharingViewModel sixthArg, int flags) {
        this.kind = 2;
        this.fifthArg = fifthArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.firstAction = firstAction;
        this.sixthArg = sixthArg;
        this.thirdArg = thirdArg;
        this.flags = flags;
    }

    /**
     * Kind 4 has no case label, so it runs through the default branch. The AddRendezVousState goes
     * in fifthArg, the List in fourthArg and the Function2 in sixthArg.
     */
    public MultiActionLambda(AddRendezVousState addRendezVousState, List list, Long secondArg, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function2 sixthArg, kotlin.jvm.functions.Function0 thirdArg, int flags) {
        this.kind = 4;
        this.fifthArg = addRendezVousState;
        this.fourthArg = list;
        this.secondArg = secondArg;
        this.firstAction = firstAction;
        this.sixthArg = sixthArg;
        this.thirdArg = thirdArg;
        this.flags = flags;
    }

    /**
     * Kind 1: the CallManager is kept in sixthArg and the ConversationViewModel in thirdArg, and
     * branch 1 casts them back to those types.
     */
    public MultiActionLambda(String fifthArg, String fourthArg, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function3 secondArg, CallManager callManager, ConversationViewModel conversationViewModel, int flags) {
        this.kind = 1;
        this.fifthArg = fifthArg;
        this.fourthArg = fourthArg;
        this.firstAction = firstAction;
        this.secondArg = secondArg;
        this.sixthArg = callManager;
        this.thirdArg = conversationViewModel;
        this.flags = flags;
    }

    /**
     * Kind 3 stores four Strings plus a g0.r_2 kept in thirdArg. All of them are passed to
     * com.google.firebase.messaging.p_2.d ahead of firstAction.
     */
    public MultiActionLambda(String fifthArg, String fourthArg, String secondArg, String sixthArg, g0.r_2 modifier, kotlin.jvm.functions.Function0 firstAction, int flags) {
        this.kind = 3;
        this.fifthArg = fifthArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.sixthArg = sixthArg;
        this.thirdArg = modifier;
        this.firstAction = firstAction;
        this.flags = flags;
    }

    /**
     * Kind 0: the List sits in fourthArg and is passed first to ChatUiHelpers.OptionsPanel,
     * followed by fifthArg.
     */
    public MultiActionLambda(List list, String fifthArg, kotlin.jvm.functions.Function1 secondArg, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function1 sixthArg, kotlin.jvm.functions.Function0 thirdArg, int flags) {
        this.kind = 0;
        this.fourthArg = list;
        this.fifthArg = fifthArg;
        this.secondArg = secondArg;
        this.firstAction = firstAction;
        this.sixthArg = sixthArg;
        this.thirdArg = thirdArg;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                ((Integer) changed).intValue();
                ChatUiHelpers.OptionsPanel((List) this.fourthArg, (String) this.fifthArg, (kotlin.jvm.functions.Function1) this.secondArg, this.firstAction, (kotlin.jvm.functions.Function1) this.sixthArg, (kotlin.jvm.functions.Function0) this.thirdArg, (U.p_2) composer, U.d_2.a0(this.flags | 1));
                return O6.B_2.a;
            case 1:
                ((Integer) changed).intValue();
                UiStates.ConversationCallScreen((String) this.fifthArg, (String) this.fourthArg, this.firstAction, (kotlin.jvm.functions.Function3) this.secondArg, 
                    (CallManager) this.sixthArg, 
                    (ConversationViewModel) this.thirdArg, (U.p_2) composer, U.d_2.a0(this.flags | 1));
                return O6.B_2.a;
            case 2:
                ((Integer) changed).intValue();
                DbUtil.SharingScreen(this.firstAction, (kotlin.jvm.functions.Function1) this.secondArg, (kotlin.jvm.functions.Function0) this.thirdArg, (kotlin.jvm.functions.Function2) this.fourthArg, (SharingState) this.fifthArg, (SharingViewModel) this.sixthArg, (U.p_2) composer, U.d_2.a0(this.flags | 1));
                return O6.B_2.a;
            case 3:
                ((Integer) changed).intValue();
                com.google.firebase.messaging.p_2.d((String) this.fifthArg, (String) this.fourthArg, (String) this.secondArg, (String) this.sixthArg, (g0.r_2) this.thirdArg, this.firstAction, (U.p_2) composer, U.d_2.a0(this.flags | 1));
                return O6.B_2.a;
            // Only kind 4 reaches here. Every constructor sets a constant from 0 to 4, and 0 to 3
            // have their own cases.
            default:
                ((Integer) changed).intValue();
                com.google.firebase.messaging.s_2.r((AddRendezVousState) this.fifthArg, (List) this.fourthArg, (Long) this.secondArg, this.firstAction, (kotlin.jvm.functions.Function2) this.sixthArg, (kotlin.jvm.functions.Function0) this.thirdArg, (U.p_2) composer, U.d_2.a0(this.flags | 1));
                return O6.B_2.a;
        }
    }
}
