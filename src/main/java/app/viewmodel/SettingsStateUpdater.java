/*
 * FlowCollector that writes emitted values into DataSharingViewModel's DashboardUiState through
 * its mutableUiState. Mode 0 stores a Boolean and, when that Boolean is true, also passes a new
 * PendingCountLoader to m7.G_2.B. Mode 1 stores a GlucoseUnit. Every other mode stores the
 * negation of an emitted Boolean. Each branch uses a read, copy and compareAndSet retry loop and
 * returns O6.B_2.a.
 */
package app.viewmodel;

import app.sync.GlucoseUnit;

public final class SettingsStateUpdater implements kotlinx.coroutines.flow.FlowCollector {
    public final int mode;
    public final DataSharingViewModel viewModel;

    public SettingsStateUpdater(DataSharingViewModel dataSharingViewModel, int i) {
        this.mode = i;
        this.viewModel = dataSharingViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        DataSharingViewModel dataSharingViewModel = this.viewModel;
        switch (this.mode) {
            case 0: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                kotlinx.coroutines.flow.MutableStateFlow uiState = dataSharingViewModel.mutableUiState;
                while (true) {
                    Object current = uiState.getValue();
                    DashboardUiState dashboardUiState = (DashboardUiState) current;
                    // The Boolean is the eleventh argument. The copy is rebuilt on every retry
                    // from the value just read.
                    Object copy = DashboardUiState.copy$default(dashboardUiState, 0, 0, 0.0d, 0, 0, 0, 0, null, null, false, booleanValue, 0, null, null, false, null, false, 130047);
                    if (uiState.compareAndSet(current, copy)) {
                        // This runs only after compareAndSet has succeeded, so failed attempts
                        // never repeat it. It runs once per emission of true and never for false.
                        if (booleanValue) {
                            m7.G_2.B(androidx.lifecycle.X_2.i(dataSharingViewModel), null, null, new PendingCountLoader(dataSharingViewModel, null), 3);
                        }
                        return O6.B_2.a;
                    }
                }
            }
            case 1: {
                GlucoseUnit glucoseUnit = (GlucoseUnit) obj;
                kotlinx.coroutines.flow.MutableStateFlow uiState = dataSharingViewModel.mutableUiState;
                while (true) {
                    Object current = uiState.getValue();
                    // The GlucoseUnit is the sixteenth argument, with a trailing 98303.
                    if (uiState.compareAndSet(current, DashboardUiState.copy$default((DashboardUiState) current, 0, 0, 0.0d, 0, 0, 0, 0, null, null, false, false, 0, null, null, false, glucoseUnit, false, 98303))) {
                        return O6.B_2.a;
                    }
                }
            }
            default: {
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                kotlinx.coroutines.flow.MutableStateFlow uiState = dataSharingViewModel.mutableUiState;
                while (true) {
                    Object current = uiState.getValue();
                    // The stored value is inverted, so emitting true writes false and emitting
                    // false writes true.
                    if (uiState.compareAndSet(current, DashboardUiState.copy$default((DashboardUiState) current, 0, 0, 0.0d, 0, 0, 0, 0, null, null, false, false, 0, null, null, false, null, !booleanValue2, 65535))) {
                        return O6.B_2.a;
                    }
                }
            }
        }
    }
}
