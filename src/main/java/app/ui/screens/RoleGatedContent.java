/*
 * A composable content block that turns a session status, the dashboard state and five callbacks
 * into the arguments of z_2.c. It reads the status code and whether the user role is MEDECIN, then
 * builds six Function0 actions, each in its own replace group and kept in the composer's
 * remembered slots across recompositions. One action wraps only the status; the other five each
 * wrap one captured callback with the status and an index from 0 to 4.
 */
package app.ui.screens;

import app.model.UserRole;
import app.state.Composer;
import app.state.ComposerEmpty;
import app.state.ComposerEmptyHolder;
import app.state.MutableState2;
import app.state.SessionState;
import app.viewmodel.DashboardUiState;
import com.google.android.gms.common.api.internal.z_2;
import core.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RoleGatedContent implements Function2 {
    public final Function0 onAccept;
    public final Function0 onReject;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Function0 onDismiss;
    public final long color;
    public final SessionState status;
    /**
     * Read on every invocation and cast to DashboardUiState, so the role check follows the latest
     * state.
     */
    public final MutableState2 dashboardState;

    public RoleGatedContent(Function0 it, Function0 it2, Function0 it3, Function0 it4, Function0 it5, long j, SessionState sessionState, MutableState2 mutableState2) {
        this.onAccept = it;
        this.onReject = it2;
        this.onCancel = it3;
        this.onRetry = it4;
        this.onDismiss = it5;
        this.color = j;
        this.status = sessionState;
        this.dashboardState = mutableState2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean zChangedInstance;
        boolean zChangedInstance2;
        boolean zChangedInstance3;
        boolean zChangedInstance4;
        boolean zChangedInstance5;
        Composer composer = (Composer) obj;
        // Skips the whole body when the low two flag bits equal 2 and the composer reports
        // skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SessionState status = this.status;
            int iStatusCode = status.stateCode();
            // Any other role, including null, gives false.
            boolean isMedecin = ((DashboardUiState) this.dashboardState.getValue()).getUserRole() == UserRole.MEDECIN;
            composer.startReplaceGroup(-143045961);
            Object objL = composer.rememberedValue();
            ComposerEmpty composerEmpty = ComposerEmptyHolder.EMPTY;
            // Only the empty marker triggers creation, so this action keeps the status captured at
            // first composition.
            if (objL == composerEmpty) {
                objL = new StatusAction(0, status);
                composer.updateRememberedValue(objL);
            }
            Function0 actionCallback = (Function0) objL;
            // Each startReplaceGroup is closed by end(false) before the next begins, which keeps
            // the six remembered slots in separate groups in a fixed order.
            composer.end(false);
            composer.startReplaceGroup(-143060273);
            Function0 onAccept = this.onAccept;
            zChangedInstance = composer.changedInstance(onAccept);
            Object objL2 = composer.rememberedValue();
            // A slot is rebuilt when its callback instance changed or the slot is still empty. The
            // status is not part of this check, so a new status with the same callback keeps the
            // old wrapper.
            if (zChangedInstance || objL2 == composerEmpty) {
                // Indices 0 to 4 go to onAccept, onReject, onCancel, onRetry and onDismiss in that
                // order; keep each index with its callback.
                objL2 = new StatusCallback(onAccept, status, 0);
                composer.updateRememberedValue(objL2);
            }
            Function0 actionCallback2 = (Function0) objL2;
            composer.end(false);
            composer.startReplaceGroup(-143057326);
            Function0 onReject = this.onReject;
            zChangedInstance2 = composer.changedInstance(onReject);
            Object objL3 = composer.rememberedValue();
            if (zChangedInstance2 || objL3 == composerEmpty) {
                objL3 = new StatusCallback(onReject, status, 1);
                composer.updateRememberedValue(objL3);
            }
            Function0 actionCallback3 = (Function0) objL3;
            composer.end(false);
            composer.startReplaceGroup(-143054319);
            Function0 onCancel = this.onCancel;
            zChangedInstance3 = composer.changedInstance(onCancel);
            Object objL4 = composer.rememberedValue();
            if (zChangedInstance3 || objL4 == composerEmpty) {
                objL4 = new StatusCallback(onCancel, status, 2);
                composer.updateRememberedValue(objL4);
            }
            Function0 actionCallback4 = (Function0) objL4;
            composer.end(false);
            composer.startReplaceGroup(-143051442);
            Function0 onRetry = this.onRetry;
            zChangedInstance4 = composer.changedInstance(onRetry);
            Object objL5 = composer.rememberedValue();
            if (zChangedInstance4 || objL5 == composerEmpty) {
                objL5 = new StatusCallback(onRetry, status, 3);
                composer.updateRememberedValue(objL5);
            }
            Function0 actionCallback5 = (Function0) objL5;
            composer.end(false);
            composer.startReplaceGroup(-143048559);
            Function0 onDismiss = this.onDismiss;
            zChangedInstance5 = composer.changedInstance(onDismiss);
            Object objL6 = composer.rememberedValue();
            if (zChangedInstance5 || objL6 == composerEmpty) {
                objL6 = new StatusCallback(onDismiss, status, 4);
                composer.updateRememberedValue(objL6);
            }
            Function0 actionCallback6 = (Function0) objL6;
            composer.end(false);
            // Passes the status code, the six actions in build order, the role flag and the color,
            // with 48 as the flags argument.
            z_2.c(iStatusCode, actionCallback, actionCallback2, actionCallback3, actionCallback4, actionCallback5, actionCallback6, isMedecin, this.color, composer, 48);
        }
        return UnitValue.INSTANCE;
    }
}
