/*
 * Coroutine body that builds an export string from the view model's current HbA1cState and stores
 * that string back in uiState. It takes the patient, the statistics, the glucose history and the
 * HbA1c history from one snapshot and passes them to GlucoseRepository.buildExport. If any
 * Exception occurs, the state instead gets an error text built from "Erreur export: " and the
 * exception message. Both writes use a read, copy and compareAndSet retry loop. create binds a new
 * instance to the same view model, and invoke runs that instance's body straight away.
 */
package app.viewmodel;

import com.branerex.data.entity.GlucoseStatistics;
import com.branerex.data.entity.PatientEntity;
import java.util.List;
import app.sync.GlucoseRepository;

public final class ExportCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GlucoseViewModel owner;

    public ExportCoroutine(GlucoseViewModel glucoseViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = glucoseViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ExportCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body has no suspension point, so invoke runs it to completion on the calling thread,
        // ignores its return value and returns O6.B_2.a.
        ExportCoroutine coroutine = (ExportCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = O6.B_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GlucoseViewModel glucoseViewModel = this.owner;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        a.a_2.E(obj);
        kotlinx.coroutines.flow.MutableStateFlow uiState;
        Object current;
        try {
            // The export is built from this single snapshot, so changes that arrive while
            // buildExport runs are not part of the text.
            HbA1cState hbA1cState = (HbA1cState) glucoseViewModel.uiState.getValue();
            GlucoseRepository glucoseRepository = glucoseViewModel.glucoseRepository;
            PatientEntity patientEntity = hbA1cState.patient;
            GlucoseStatistics statistics = hbA1cState.statistics;
            List glucoseHistory = hbA1cState.glucoseHistory;
            List hba1cHistory = hbA1cState.hba1cHistory;
            // getClass() throws NullPointerException if the repository field is null, and the
            // catch below turns that into the error text.
            glucoseRepository.getClass();
            String buildExport = GlucoseRepository.buildExport(patientEntity, statistics, glucoseHistory, hba1cHistory);
            uiState = glucoseViewModel.uiState;
            // Each attempt copies the state as it is now, not the earlier snapshot. If another
            // writer changes uiState between getValue and compareAndSet, the set fails and the
            // copy is rebuilt from the newer value.
            do {
                current = uiState.getValue();
            } while (!uiState.compareAndSet(current, HbA1cState.copy$default((HbA1cState) current, null, null, null, null, null, false, false, false, null, null, null, null, null, null, null, false, null, null, false, buildExport, 524287)));
        } catch (Exception e) {
            // Error path with the same retry pattern. Here the message goes in the ninth argument
            // instead of the last data argument, and the trailing int is different.
            uiState = glucoseViewModel.uiState;
            while (true) {
                Object previous = uiState.getValue();
                Object copy$default = HbA1cState.copy$default((HbA1cState) previous, null, null, null, null, null, false, false, false, com.google.android.recaptcha.internal.a_2.x("Erreur export: ", e.getMessage()), null, null, null, null, null, null, false, null, null, false, null, 1048319);
                if (uiState.compareAndSet(previous, copy$default)) {
                    break;
                }
            }
        }
        // Both paths return the same value. Throwables that are not Exceptions are not caught and
        // propagate out of invokeSuspend.
        return O6.B_2.a;
    }
}
