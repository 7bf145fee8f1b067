/*
 * Restart callbacks for composables that take two captured arguments plus a Composer and a changed
 * mask. invoke chooses the composable by variant (0 to 20 each have a branch, and any other value
 * uses the default branch). It casts first and second to that composable's parameter types and
 * forwards the stored mask, with bit 0 set, through updateChangedFlags. In most branches first
 * holds a no-argument callback and second holds a model, view model or item, although several pass
 * second ahead of first in the call. The Integer passed by Compose is only unboxed or
 * null-checked, and its value is never used.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.painter.Painter;

import app.call.CallManager;
import app.call.CallScreens;
import app.model.Appointment;
import app.model.ConfirmationItem;
import app.model.RdvRequest;
import app.model.UserProfile;
import app.model.UserRole;
import app.splash.ComposeUiHelpers;
import app.splash.JournalItemContent;
import app.ui.screens.HistoryViewModel;
import app.ui.screens.MealComponents;
import app.viewmodel.CommunityViewModel;
import app.viewmodel.ConfirmationController;
import app.viewmodel.DoctorListItem;
import app.viewmodel.FamilyViewModel;
import app.viewmodel.JournalViewModel;
import app.viewmodel.MealRepository;
import app.viewmodel.PatientLookupViewModel;
import app.viewmodel.PredictiveUiState;
import app.viewmodel.ProfileRepository;
import app.viewmodel.StepCounterViewModel;
import app.viewmodel.ValidationViewModel;

import com.branerex.data.entity.GlucoseStatistics;
import com.branerex.data.entity.HbA1cEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackLambda implements Function2 {
    /**
     * Read only by invoke. Nothing checks it against the constructor that was used, so the slots
     * must fit the chosen branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * The mask from the composable's original call, reused on each restart.
     */
    public final int changed;

    /**
     * General form: any two values, stored as given.
     */
    public CallbackLambda(Object first, int changed, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Overload taking second before first. first is typed as Function0 here, which suits the many
     * branches that cast first to a no-argument callback.
     */
    public CallbackLambda(Object second, Function0 first, int changed, int variant) {
        this.variant = variant;
        this.second = second;
        this.first = first;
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
                    integer.getClass();
                    // Bit 0 is OR-ed onto the stored mask before it is adjusted. For example, with
                    // a stored mask of 0 the composable receives updateChangedFlags(1).
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ComposableLambda content = (ComposableLambda) this.second;
                    // The content lambda from second is forwarded after the callback from first.
                    UiStates.renderActionBar((Function0) first, content, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Here the call takes second before first: the role, then the callback.
                    com.google.android.gms.common.api.internal.z_2.h((UserRole) this.second, (Function0) first, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    integer.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Branches 4, 7, 8, 9, 14, 15, 17, 19 and 20 use the same order as this one:
                    // the callback first, then a view model, repository or controller.
                    DbUtil.CommunityContent((Function0) first, (CommunityViewModel) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    com.google.firebase.messaging.e_2.c((DoctorListItem) this.second, (Function0) first, composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    integer.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    com.google.firebase.messaging.s_2.f((Function0) first, (FamilyViewModel) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    com.google.firebase.messaging.s_2.a((RdvRequest) this.second, (Function0) first, composer, flags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // first holds the HbA1c entity and second a one-argument callback, the reverse
                    // of the callback-first pattern that most branches use.
                    com.google.firebase.messaging.t_2.j((HbA1cEntity) first, (Function1) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    integer.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    com.google.firebase.storage.b_2.o((Function0) first, (JournalViewModel) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    integer.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ComposeUiHelpers.LoginScreen((Function0) first, (ProfileRepository) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    integer.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    JournalItemContent.HistoryItem((Function0) first, (HistoryViewModel) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    UiStates.renderProfileSection((UserProfile) this.second, (Function0) first, composer, flags);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Neither slot is a callback here: first holds the statistics and second a
                    // Double. A null in second survives the cast and is passed on as is.
                    ComposeScreens.TimeInRangeCard((GlucoseStatistics) first, (Double) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // The label text from first and the painter from second go out in stored
                    // order.
                    DbUtil.LabeledImage((String) first, (Painter) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // The item from second comes before the callback from first.
                    DbUtil.ConfirmationRow((ConfirmationItem) this.second, (Function0) first, composer, flags);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    integer.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    com.google.android.gms.common.api.internal.z_2.j((Function0) first, (StepCounterViewModel) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    integer.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    com.google.firebase.messaging.e_2.w((Function0) first, (MealRepository) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // first carries the prediction state and second the meal repository. Variant
                    // 15 takes the same repository type with a callback in first.
                    com.google.firebase.messaging.e_2.z((PredictiveUiState) first, (MealRepository) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    integer.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    com.google.firebase.messaging.p_2.f((Function0) first, (PatientLookupViewModel) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // The appointment from second is passed before the callback from first.
                    com.google.firebase.messaging.s_2.o((Appointment) this.second, (Function0) first, composer, flags);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    integer.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    MealComponents.MealsScreen((Function0) first, (ConfirmationController) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    integer.getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    JournalItemContent.ValidationContent((Function0) first, (ValidationViewModel) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    integer.intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // The default branch, reached by 21 and by any other unmatched variant, shows
                    // the call screen with the CallManager from second and the callback from
                    // first.
                    CallScreens.showCallScreen((CallManager) this.second, (Function0) first, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
