/*
 * Restart callbacks that Compose calls with a Composer and a changed value to re-run a composable;
 * each keeps three captured arguments and the caller's changed mask. invoke picks the target
 * composable by variant, casts the three slots to its parameter types, and passes the stored mask
 * with bit 0 set through updateChangedFlags. The incoming changed value is only unboxed or
 * null-checked and is otherwise ignored, so the mask saved at construction is what reaches the
 * composable. Variants 0 to 12 each have a branch, and every other value goes to the default
 * branch.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.painter.Painter;

import app.model.Appointment;
import app.viewmodel.ChatbotViewModel;
import app.viewmodel.ContactRepository;
import app.viewmodel.DataSharingUiState;
import app.viewmodel.GlucoseViewModel;
import app.viewmodel.HbA1cState;
import app.viewmodel.MainViewModel;
import app.viewmodel.MessagerieViewModel;
import app.viewmodel.PatientListViewModel;

import com.branerex.data.entity.LectureGlucoseEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda shared by several composables; the variant selects which one is re-invoked.
public final class ArgsLambda implements Function2 {
    /**
     * Fixed at construction. Any value above 12 or below 0 reaches the default branch instead of
     * failing.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The changed mask the composable was first called with; the same mask is reused on every
     * restart.
     */
    public final int changed;

    /**
     * Stores the slots in the order given; the branch for the variant decides what each slot must
     * hold.
     */
    public ArgsLambda(int changed, int variant, Object first, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    // Same as above, with the first two arguments stored in swapped order.
    public ArgsLambda(int changed, int variant, Object second, Object first, Object third, boolean swapOrder) {
        this.variant = variant;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int variant = this.variant;
        Composer composer = (Composer) composerValue;
        Integer integer = (Integer) changedValue;
        switch (variant) {
            case 0:
                {
                    // getClass on the boxed value only forces a null check. Some branches use
                    // intValue instead, which has the same effect apart from unboxing.
                    integer.getClass();
                    // OR-ing in 1 sets bit 0 on top of the stored bits before updateChangedFlags
                    // adjusts the mask for the restarted call. For example, a stored mask of 6
                    // becomes 7.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ComposableLambda content = (ComposableLambda) third;
                    UiStates.renderSection((String) this.first, (Function0) this.second, content, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    UiStates.renderMessageDialog((String) this.first, (Function0) this.second, (Function0) third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    integer.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Function0 onBack = (Function0) this.second;
                    ChatbotViewModel viewModel = (ChatbotViewModel) third;
                    // first is cast to Long, so a non-null value of another type in that slot
                    // fails here with ClassCastException rather than inside the screen.
                    ChatUiHelpers.ChatbotScreen((Long) this.first, onBack, viewModel, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    com.google.firebase.messaging.e_2.m((DataSharingUiState) this.first, (ContactRepository) this.second, (e.c_2) third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    com.google.firebase.messaging.t_2.n((LectureGlucoseEntity) this.first, (Function1) this.second, (Function1) third, composer,
                            flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    com.google.firebase.messaging.t_2.i((HbA1cState) this.first, (GlucoseViewModel) this.second, (Function1) third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    integer.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Function1 onSelect = (Function1) this.first;
                    PatientListViewModel viewModel = (PatientListViewModel) third;
                    // The callback in first is passed as the second argument and second as the
                    // first, so the slot order differs from the call's parameter order.
                    UiStates.renderPatientList((Function0) this.second, onSelect, viewModel, composer, flags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Arguments are passed as second, first, third. A caller must store the values
                    // to match this swap.
                    ComposeScreens.ActionButtons((Function0) this.second, (Function0) this.first, (Function0) third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ComposeScreens.InfoRow((String) this.first, (String) this.second, (String) third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The painter sits in second but is passed first, ahead of the two strings
                    // taken from first and third.
                    ComposeScreens.IconInfoRow((Painter) this.second, (String) this.first, (String) third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    integer.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Function0 onOpen = (Function0) this.first;
                    MessagerieViewModel viewModel = (MessagerieViewModel) third;
                    // As in variant 6, second is passed before first, with the view model from
                    // third last.
                    ChatUiHelpers.MessagerieScreen((Function0) this.second, onOpen, viewModel, composer, flags);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    integer.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    com.google.firebase.messaging.p_2.i((String) this.first, (Painter) this.second, (ComposableLambda) third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    com.google.firebase.messaging.s_2.l((Appointment) this.first, (Function0) this.second, (Function0) third, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    integer.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Function0 onSync = (Function0) this.first;
                    MainViewModel viewModel = (MainViewModel) third;
                    // The default branch also swaps first and second. It receives every variant
                    // not matched above, so an out-of-range number renders this composable.
                    com.google.firebase.storage.b_2.r((Function0) this.second, onSync, viewModel, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
