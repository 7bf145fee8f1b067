/*
 * Provides the incoming-call screen for the incoming-call activity in two layers chosen by kind.
 * The default kind applies AppTheme and passes it a kind-0 instance, wrapped as a composable
 * lambda, as its content. Kind 0 remembers an answer action and a reject action, both
 * ActivityFinishAction objects bound to the activity. It hands them, with the peer name and video
 * flag, to ChatUiHelpers.IncomingCallScreen.
 */
package app.call;

import app.state.Composer;
import app.state.ComposerEmptyHolder;

import app.ui.ChatUiHelpers;

import com.branerex.voip.IncomingCallActivity;

import c0.b_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import core.UnitValue;

import theme.AppTheme;

public final class IncomingCallContent implements Function2 {
    public final int kind;
    public final String $peerName;
    public final boolean $isVideo;
    public final IncomingCallActivity $activity;

    public IncomingCallContent(String str, boolean z, IncomingCallActivity incomingCallActivity, int kind) {
        this.kind = kind;
        this.$peerName = str;
        this.$isVideo = z;
        this.$activity = incomingCallActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                // Each remembered callback sits in its own replaceable group with a fixed key, and
                // each group is closed with endGroup before the next one starts.
                composer.startReplaceableGroup(-999075963);
                IncomingCallActivity incomingCallActivity = this.$activity;
                boolean zChanged = composer.changed(incomingCallActivity);
                Object objRememberedValue = composer.rememberedValue();
                // A new action is created only when the slot still holds
                // ComposerEmptyHolder.INSTANCE, as on first composition, or when the activity
                // differs from the one last seen; otherwise the stored one is reused.
                if (zChanged || objRememberedValue == ComposerEmptyHolder.INSTANCE) {
                    objRememberedValue = new ActivityFinishAction(incomingCallActivity, 0);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Function0 actionCallback = (Function0) objRememberedValue;
                composer.endGroup(false);
                composer.startReplaceableGroup(-999070875);
                boolean zChanged2 = composer.changed(incomingCallActivity);
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChanged2 || objRememberedValue2 == ComposerEmptyHolder.INSTANCE) {
                    // Kind 1 makes this the reject action, while the remembering logic is the same
                    // as for answer.
                    objRememberedValue2 = new ActivityFinishAction(incomingCallActivity, 1);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                Function0 actionCallback2 = (Function0) objRememberedValue2;
                composer.endGroup(false);
                ChatUiHelpers.IncomingCallScreen(this.$peerName, this.$isVideo, actionCallback, actionCallback2, composer, 0);
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                // The theme gets a fresh kind-0 instance with the same peer name, video flag and
                // activity, so both layers show the same call.
                AppTheme.apply(false, false, b_2.composableLambda(-1088528641, new IncomingCallContent(this.$peerName, this.$isVideo, this.$activity, 0), composer2), composer2, 384, 3);
                return UnitValue.INSTANCE;
        }
    }
}
