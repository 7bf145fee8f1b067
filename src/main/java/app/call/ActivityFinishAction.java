/*
 * Answers or rejects the current call through the shared call manager held in ComposeScreens, then
 * closes the incoming-call activity; kind 0 answers and every other kind rejects.
 */
package app.call;

import app.ui.ComposeScreens;

import com.branerex.voip.IncomingCallActivity;

import kotlin.jvm.functions.Function0;

import core.UnitValue;

public final class ActivityFinishAction implements Function0 {
    public final int kind;
    public final IncomingCallActivity $activity;

    public ActivityFinishAction(IncomingCallActivity incomingCallActivity, int kind) {
        this.kind = kind;
        this.$activity = incomingCallActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CallManager callManager = ComposeScreens.callManager;
                // With no call manager set, the answer or reject is skipped, but the activity is
                // still finished and Unit is returned.
                if (callManager != null) {
                    callManager.answerCall();
                }
                this.$activity.finish();
                return UnitValue.INSTANCE;
            default:
                CallManager callManager2 = ComposeScreens.callManager;
                if (callManager2 != null) {
                    callManager2.rejectCall();
                }
                this.$activity.finish();
                return UnitValue.INSTANCE;
        }
    }
}
