/*
 * Coroutine body that runs without suspending. It reads the HbA1cState in reportState, and when
 * exportData is present it opens a share chooser for that text as plain text with a subject. It
 * then clears the report in the view model's uiState. Nothing happens when exportData is null.
 */
package app.ui.screens;

import android.content.Context;
import android.content.Intent;
import app.viewmodel.GlucoseViewModel;
import app.viewmodel.HbA1cState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShareReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GlucoseViewModel reportFlow;
    public final Context context;
    public final U.X_2 reportState;

    /**
     * The arity passed to super is always 2, matching the scope and continuation that invoke
     * takes.
     */
    public ShareReportCoroutine(U.X_2 mutableState2, Context context, GlucoseViewModel glucoseViewModel, Continuation completion) {
        super(2, completion);
        this.reportState = mutableState2;
        this.context = context;
        this.reportFlow = glucoseViewModel;
    }

    /**
     * Builds a fresh instance over the same state, context and view model; the scope argument is
     * not used.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        GlucoseViewModel reportFlow = this.reportFlow;
        return new ShareReportCoroutine(this.reportState, this.context, reportFlow, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on the calling thread with Unit as its resume value.
        ShareReportCoroutine coroutine = (ShareReportCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs before the state read, so if it throws, nothing is shared.
        a.a_2.E(obj);
        // The export text comes from reportState, while the update below goes to the view model's
        // uiState; these are two separate holders.
        HbA1cState hba1cState = (HbA1cState) this.reportState.getValue();
        String str = hba1cState.exportData;
        // With null exportData no chooser opens and uiState is left as it is.
        if (str != null) {
            // A text/plain SEND intent holding the report text and a fixed subject.
            Intent action = new Intent();
            action.setAction("android.intent.action.SEND");
            action.putExtra("android.intent.extra.TEXT", str);
            action.putExtra("android.intent.extra.SUBJECT", "RenraLin - Rapport glycémique");
            action.setType("text/plain");
            // The chooser lets the user pick the target app, with "Partager le rapport" as its
            // title.
            Intent intentCreateChooser = Intent.createChooser(action, "Partager le rapport");
            Context context = this.context;
            context.startActivity(intentCreateChooser);
            GlucoseViewModel reportFlow = this.reportFlow;
            kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow;
            Object value;
            HbA1cState hba1cState3;
            // clear the shared report text, keeping every other field
            do {
                // uiState is read again on each pass, and compareAndSet succeeds only if no other
                // writer changed it since getValue; otherwise the copy is rebuilt from the newer
                // value.
                mutableStateFlow = reportFlow.uiState;
                value = mutableStateFlow.getValue();
                HbA1cState hba1cState2 = (HbA1cState) value;
                hba1cState3 = HbA1cState.copy$default(hba1cState2, null, null, null, null, null, false, false, false, null, null, null,
                        null, null, null, null, false, null, null, false, null, 524287);
            } while (!mutableStateFlow.compareAndSet(value, hba1cState3));
        }
        return Unit.INSTANCE;
    }
}
