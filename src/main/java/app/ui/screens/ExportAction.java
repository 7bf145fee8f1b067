/*
 * A click action that sets shownState to false and then calls restoreFromBackup on the view model,
 * passing the context and a format string chosen by variant.
 */
package app.ui.screens;

import android.content.Context;
import app.viewmodel.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportAction implements Function0 {

    // Selects the format: 0 = csv, 1 = pdf, otherwise email.
    public final int variant;
    public final MainViewModel viewModel;
    public final Context context;
    public final U.X_2 shownState;

    public ExportAction(MainViewModel mainViewModel, Context context, U.X_2 shownState, int n) {
        this.variant = n;
        this.viewModel = mainViewModel;
        this.context = context;
        this.shownState = shownState;
    }

    @Override
    public final Object invoke() {
        // Every branch clears shownState before the restore call, so the flag is already false
        // even if restoreFromBackup throws.
        switch (this.variant) {
            // For example, variant 1 skips case 0 and passes "pdf", while variant 7 or -1 reaches
            // default and passes "email".
            case 0:
                this.shownState.setValue(Boolean.FALSE);
                this.viewModel.restoreFromBackup(this.context, "csv");
                return Unit.INSTANCE;
            case 1:
                this.shownState.setValue(Boolean.FALSE);
                this.viewModel.restoreFromBackup(this.context, "pdf");
                return Unit.INSTANCE;
            default:
                this.shownState.setValue(Boolean.FALSE);
                this.viewModel.restoreFromBackup(this.context, "email");
                return Unit.INSTANCE;
        }
    }
}
