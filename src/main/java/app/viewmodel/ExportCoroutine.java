package app.viewmodel;

import com.branerex.data.entity.GlucoseStatistics;
import com.branerex.data.entity.PatientEntity;
import java.util.List;
import app.sync.GlucoseRepository;

/**
 * Builds the export text from one snapshot of the state and stores it in that state. Any Exception
 * becomes an error message instead.
 */
public final class ExportCoroutine extends U6.i implements b7.e_2 {
    public final GlucoseViewModel owner;

    public ExportCoroutine(GlucoseViewModel glucoseViewModel, S6.d_2 continuation) {
        super(2, continuation);
        this.owner = glucoseViewModel;
    }

    @Override
    public final S6.d_2 create(Object obj, S6.d_2 continuation) {
        return new ExportCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExportCoroutine coroutine = (ExportCoroutine) create((m7.E_2) obj, (S6.d_2) obj2);
        O6.B_2 unit = O6.B_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GlucoseViewModel glucoseViewModel = this.owner;
        T6.a_2 coroutineSingletons = T6.a_2.COROUTINE_SUSPENDED;
        a.a_2.E(obj);
        p7.k0_2 uiState;
        Object current;
        try {
            // All four inputs come from a single read, so they belong to the same state even if it
            // changes meanwhile.
            HbA1cState hbA1cState = (HbA1cState) glucoseViewModel.uiState.getValue();
            GlucoseRepository glucoseRepository = glucoseViewModel.glucoseRepository;
            PatientEntity patientEntity = hbA1cState.patient;
            GlucoseStatistics statistics = hbA1cState.statistics;
            List glucoseHistory = hbA1cState.glucoseHistory;
            List hba1cHistory = hbA1cState.hba1cHistory;
            // A null repository throws NullPointerException here, even though buildExport is
            // static, and the catch below handles it.
            glucoseRepository.getClass();
            String buildExport = GlucoseRepository.buildExport(patientEntity, statistics, glucoseHistory, hba1cHistory);
            uiState = glucoseViewModel.uiState;
            // The export is computed once, outside the loop, so a retry stores the same text over
            // the newer state.
            do {
                current = uiState.getValue();
            } while (!uiState.g(current, HbA1cState.copy$default((HbA1cState) current, null, null, null, null, null, false, false, false, null, null, null, null, null, null, null, false, null, null, false, buildExport, 524287)));
        } catch (Exception e) {
            uiState = glucoseViewModel.uiState;
            while (true) {
                Object previous = uiState.getValue();
                Object copy$default = HbA1cState.copy$default((HbA1cState) previous, null, null, null, null, null, false, false, false, com.google.android.recaptcha.internal.a_2.x("Erreur export: ", e.getMessage()), null, null, null, null, null, null, false, null, null, false, null, 1048319);
                if (uiState.g(previous, copy$default)) {
                    break;
                }
            }
        }
        return O6.B_2.a;
    }
}
