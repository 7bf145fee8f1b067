/*
 * Stores the arguments of one of eight calls that take a Composer, so the call can be run again
 * later by invoking this object with a Composer and an Integer. A constructor puts up to four
 * arguments in the slots first to fourth, along with the changed flags and a kind code. invoke
 * switches on kind, casts the slots back to its target's parameter types, and calls the target
 * with the Composer and updated flags. The two typed constructors fix kind at 3 and 7 and decide
 * which slot each argument goes into.
 */
package app.navigation;

import core.UnitValue;

import app.state.Composer;

import app.state.ComposerUpdater;

import X1.D_2;

import app.splash.SplashKt;

import app.ui.ComposeScreens;

import com.branerex.data.entity.MedicamentEntity;

import com.google.firebase.messaging.e_2;
import com.google.firebase.messaging.s_2;
import com.google.firebase.messaging.t_2;
import com.google.firebase.storage.b_2;

import g0.r_2;

import app.viewmodel.AppointmentState;
import app.viewmodel.DataSharingUiState;
import app.viewmodel.ProfileRepository;
import app.viewmodel.ReportViewModel;

import app.call.CallManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.graphics.painter.Painter;

import java.util.ArrayList;

/**
 * Every branch returns UnitValue.INSTANCE, so the caller gets nothing back from the dispatched
 * call.
 */
public final class ActionDispatcher implements Function2 {
    // Sélectionne le composable appelé dans invoke
    public final int kind;
    /**
     * The four slots are typed Object, and their meaning depends on kind. A slot that holds the
     * wrong type shows up only as a ClassCastException when invoke reaches that branch, not when
     * the object is built.
     */
    public final Object first;
    /**
     * These flags are stored once. Every branch ORs in 1 and passes the result through
     * ComposerUpdater.updateChangedFlags before calling its target.
     */
    public final int changed;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * This general constructor maps o1 to o4 straight onto first to fourth, so the caller must
     * order them as the branch for kind reads them. For example, for kind 2, o1 is a
     * MedicamentEntity and o2 to o4 are Function0.
     */
    public ActionDispatcher(Object o1, Object o2, Object o3, Object o4, int changed, int kind) {
        this.kind = kind;
        first = o1;
        second = o2;
        third = o3;
        fourth = o4;
        this.changed = changed;
    }

    /**
     * Puts modifier in first and painter, title and onClick in second to fourth. Case 3 reads them
     * back in that order and calls ComposeScreens.MenuItem(painter, title, onClick, modifier,
     * ...).
     */
    public ActionDispatcher(Painter painter, String title, Function0 onClick, r_2 modifier, int changed) {
        this.kind = 3;
        second = painter;
        third = title;
        fourth = onClick;
        first = modifier;
        this.changed = changed;
    }

    /**
     * There is no case 7, so invoke handles this kind in the default branch. That branch reads
     * list from first, the value callback from second, str from third and the action callback from
     * fourth.
     */
    public ActionDispatcher(String str, ArrayList list, Function1 valueCallback, Function0 actionCallback, int changed) {
        this.kind = 7;
        third = str;
        first = list;
        second = valueCallback;
        fourth = actionCallback;
        this.changed = changed;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = ComposerUpdater.updateChangedFlags(this.changed | 1);
                String str = (String) this.third;
                CallManager callManager = (CallManager) this.fourth;
                SplashKt.SplashRoute((r_2) this.first, (D_2) this.second, str, callManager, composer, changedFlags, 0);
                return UnitValue.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags1 = ComposerUpdater.updateChangedFlags(this.changed | 1);
                Function1 valueCallback = (Function1) this.third;
                Function1 valueCallback2 = (Function1) this.fourth;
                e_2.k((r_2) this.first, (DataSharingUiState) this.second, valueCallback, valueCallback2, composer2, changedFlags1);
                return UnitValue.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = ComposerUpdater.updateChangedFlags(this.changed | 1);
                SplashKt.MedicamentProgress((MedicamentEntity) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, composer3, changedFlags2);
                return UnitValue.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = ComposerUpdater.updateChangedFlags(this.changed | 1);
                Painter painter = (Painter) this.second;
                Function0 actionCallback = (Function0) this.fourth;
                r_2 modifier = (r_2) this.first;
                ComposeScreens.MenuItem(painter, (String) this.third, actionCallback, modifier, composer4, changedFlags3);
                return UnitValue.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags4 = ComposerUpdater.updateChangedFlags(this.changed | 1);
                Function1 valueCallback3 = (Function1) this.third;
                AppointmentState appointmentState = (AppointmentState) this.fourth;
                s_2.q((Long) this.first, (Function0) this.second, valueCallback3, appointmentState, composer5, changedFlags4);
                return UnitValue.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags5 = ComposerUpdater.updateChangedFlags(this.changed | 1);
                ProfileRepository profileRepository = (ProfileRepository) this.third;
                ReportViewModel reportViewModel = (ReportViewModel) this.fourth;
                t_2.s((Function0) this.first, (Function0) this.second, profileRepository, reportViewModel, composer6, changedFlags5);
                return UnitValue.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags6 = ComposerUpdater.updateChangedFlags(this.changed | 1);
                b_2.d((Function0) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, composer7, changedFlags6);
                return UnitValue.INSTANCE;
            default:
                // Every kind outside 0 to 6 ends here. An instance built with the general
                // constructor and such a kind must therefore hold the kind-7 layout (ArrayList,
                // Function1, String, Function0), or the casts fail.
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags7 = ComposerUpdater.updateChangedFlags(this.changed | 1);
                ArrayList arrayList = (ArrayList) this.first;
                Function1 valueCallback4 = (Function1) this.second;
                Function0 actionCallback2 = (Function0) this.fourth;
                b_2.g((String) this.third, arrayList, valueCallback4, actionCallback2, composer8, changedFlags7);
                return UnitValue.INSTANCE;
        }
    }
}
