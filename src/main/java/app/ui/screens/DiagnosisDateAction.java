/*
 * Click action for the patient form that either starts a save job or clears one field, depending
 * on variant.
 */
package app.ui.screens;

import app.viewmodel.ContactRepository;
import app.viewmodel.SavePatientJob;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DiagnosisDateAction implements Function0 {
    public final int variant;
    public final ContactRepository viewModel;

    public DiagnosisDateAction(ContactRepository viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                ContactRepository viewModel = this.viewModel;
                // Runs the save job in the view model's coroutine scope
                m7.G_2.B(androidx.lifecycle.X_2.i(viewModel), null, null, new SavePatientJob(viewModel, null), 3);
                return Unit.INSTANCE;
            }
            // Any nonzero variant reaches this branch, not only 1.
            default:
                // Clears the diagnosis date
                this.viewModel.updateField(null, "dateDiagnostic");
                return Unit.INSTANCE;
        }
    }
}
