/*
 * Restart callbacks for composables that take three captured values and a boolean besides the
 * Composer and changed mask. Several constructors fill the same five fields from parameters in
 * different orders and types, and two of them also fix the variant. invoke casts the slots by
 * variant and forwards the flag and the stored mask, with bit 0 set, to the chosen composable. The
 * branch, not the constructor, decides how each slot is read, so a variant must be paired with
 * values of the types its branch casts to. Variants 0 to 11 have their own branches, and every
 * other value reaches the incoming-call screen.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import app.call.CallScreens;
import app.model.ConfirmationItem;
import app.model.NutritionSummary;
import app.model.PatientSummary;
import app.model.UserProfile;
import app.search.SearchMode;
import app.splash.JournalItemContent;
import app.sync.ChatSession;
import app.ui.screens.MealComponents;
import app.viewmodel.DocumentUiState;
import app.viewmodel.ReportViewModel;

import com.branerex.data.entity.RendezVousAvecPatient;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.webrtc.EglBase;
import org.webrtc.VideoTrack;

public final class ParamLambda implements Function2 {
    /**
     * Either supplied by the caller or fixed by the constructor (0 or 9). Any value above 11 or
     * below 0 falls to the default branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed to every target composable, but at a position that differs by branch.
     */
    public final boolean flag;
    public final int changed;

    /**
     * Fully general form; the slots are stored in the order given.
     */
    public ParamLambda(int changed, int variant, Object first, Object second, Object third, boolean flag) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Types third as a no-argument callback, the shape needed by branches that cast third to
     * Function0, such as 1, 3 and 5.
     */
    public ParamLambda(Object first, Object second, boolean flag, Function0 third, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Types second and third as Kotlin functions, fitting branches such as 8 that cast both to
     * Function1.
     */
    public ParamLambda(Object first, boolean flag, Function second, Function third, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes variant 9. The first parameter is stored in second and the second in first, and branch
     * 9 reads them back in that same order, so the two strings reach renderLabeledToggle in the
     * order given here.
     */
    public ParamLambda(String second, String first, boolean flag, Function0 third, int changed) {
        variant = 9;
        this.second = second;
        this.first = first;
        this.flag = flag;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Stores a string in second and a callback in first, the layout read by branch 2 and by the
     * default branch.
     */
    public ParamLambda(String second, boolean flag, Function0 first, Object third, int changed, int variant) {
        this.variant = variant;
        this.second = second;
        this.flag = flag;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes variant 0, matching the order in which branch 0 hands the flag, mode, string and
     * content to renderSearchMode.
     */
    public ParamLambda(boolean flag, SearchMode first, String second, ComposableLambda third, int changed) {
        variant = 0;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).getClass();
                    // OR-ing 1 onto the stored mask sets bit 0 before updateChangedFlags adjusts
                    // it for the restarted call. For example, a stored 4 becomes 5.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ComposableLambda content = (ComposableLambda) this.third;
                    UiStates.renderSearchMode(this.flag, (SearchMode) this.first, (String) this.second, content, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ChatUiHelpers.SelectionRow((ChatSession) this.first, this.flag, (Function0) this.second, (Function0) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    Function0 onClick = (Function0) this.first;
                    Modifier modifier = (Modifier) this.third;
                    com.google.firebase.messaging.e_2.A((String) this.second, this.flag, onClick, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // The list from second and the flag are passed before the callback in third.
                    com.google.firebase.messaging.e_2.l((UserProfile) this.first, (List) this.second, this.flag, (Function0) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Here the flag is the last argument before the Composer, after the callback
                    // from third, unlike branches 1, 5 and 6, which pass it right after first.
                    DbUtil.ConfirmationSheet((UserProfile) this.first, (ConfirmationItem) this.second, (Function0) this.third, this.flag, composer, flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    com.google.firebase.messaging.s_2.k((RendezVousAvecPatient) this.first, this.flag, (Function0) this.second,
                            (Function0) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    MealComponents.MealItemCard((NutritionSummary) this.first, this.flag, (Function0) this.second, (Function0) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // The view model is read from second and the dismiss callback from third, and
                    // the flag sits between them in the call.
                    ReportViewModel viewModel = (ReportViewModel) this.second;
                    boolean flag = this.flag;
                    Function0 onDismiss = (Function0) this.third;
                    com.google.firebase.messaging.t_2.r((DocumentUiState) this.first, viewModel, flag, onDismiss, composer, flags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    JournalItemContent.PatientSummaryItem((PatientSummary) this.first, this.flag, (Function1) this.second, (Function1) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    UiStates.renderLabeledToggle((String) this.second, (String) this.first, this.flag, (Function0) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    Modifier modifier = (Modifier) this.third;
                    boolean flag = this.flag;
                    // The video track and EGL context come from first and second, and the modifier
                    // from third is passed ahead of the flag.
                    CallScreens.renderVideoTrack((VideoTrack) this.first, (EglBase.Context) this.second, modifier, flag, composer, flags);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    CallScreens.renderCallerCard((Painter) this.first, (String) this.second, this.flag, (Function0) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // The default branch, used by any variant not listed, passes second, flag,
                    // first and third. That matches the parameter order of the constructor that
                    // takes the string, the flag and the callback.
                    ChatUiHelpers.IncomingCallScreen((String) this.second, this.flag, (Function0) this.first, (Function0) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
