/*
 * Maps an integer kind to one action on a captured GlucoseViewModel, so a single class can supply
 * many different click callbacks. There are three sorts of action: direct calls (clearAnalysis,
 * showLoading, setFilter), coroutine jobs launched in the view model's scope, and a
 * compare-and-set update of uiState. Several kinds share an action: 0 and 3 clear, 7 and 13 filter
 * GLYCEMIE, 8 and 10 filter HBA1C, 11 and 14 show loading, 4 and 15 export, and 6 and the default
 * run AutoAnalysisJob.
 */
package app.ui.screens;

import androidx.lifecycle.ViewModelKt;
import core.UnitValue;
import coroutines.CoroutineUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import app.viewmodel.AutoAnalysisJob;
import app.viewmodel.CheckHbA1cAvailable;
import app.viewmodel.ExportCoroutine;
import app.viewmodel.GlucoseViewModel;
import app.viewmodel.HbA1cState;
import app.viewmodel.MeasurementType;
import app.viewmodel.SaveGlucoseReading;
import app.viewmodel.SaveHbA1cJob;

// Runs one GlucoseViewModel action; the kind field selects which one.
public final class ViewModelActionLambda implements Function0 {

    /**
     * Values 0 to 15 have their own arms. Any other value runs the default, which launches
     * AutoAnalysisJob just as kind 6 does.
     */
    public final int kind;
    public final GlucoseViewModel viewModel;

    public ViewModelActionLambda(GlucoseViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.clearAnalysis();
                return UnitValue.value;
            case 1: {
                GlucoseViewModel vm = this.viewModel;
                // Jobs run in the view model scope, which is cancelled when the view model is
                // cleared. launch returns at once, so the callback never waits for the save.
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(vm), null, null,
                        new SaveGlucoseReading(vm, null), 3);
                return UnitValue.value;
            }
            case 2: {
                GlucoseViewModel vm = this.viewModel;
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(vm), null, null,
                        new SaveHbA1cJob(vm, null), 3);
                return UnitValue.value;
            }
            case 3:
                this.viewModel.clearAnalysis();
                return UnitValue.value;
            case 4: {
                GlucoseViewModel vm = this.viewModel;
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(vm), null, null,
                        new ExportCoroutine(vm, null), 3);
                return UnitValue.value;
            }
            case 5: {
                // Toggles the visible flag of the UI state with a compare-and-set loop.
                GlucoseViewModel vm = this.viewModel;
                // The loop reads uiState, builds a new state, and retries if another writer
                // changed the value in between. compareAndSet succeeds only while the current
                // value still equals prev.
                MutableStateFlow sf;
                Object prev;
                Object next;
                do {
                    sf = vm.uiState;
                    prev = sf.getValue();
                    HbA1cState s = (HbA1cState) prev;
                    // Only isLoading is taken from the old state, and it is negated: true becomes
                    // false, false becomes true. The rest of the copy is decided by copy$default
                    // with the literal arguments and mask passed here.
                    next = HbA1cState.copy$default(s, null, null, null, null, null,
                            !s.isLoading, false, false,
                            null, null, null, null,
                            null, null, null, false,
                            null, null, false, null, 1048543);
                } while (!sf.compareAndSet((Object) prev, (Object) next));
                return UnitValue.value;
            }
            case 6: {
                GlucoseViewModel vm = this.viewModel;
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(vm), null, null,
                        new AutoAnalysisJob(vm, null), 3);
                return UnitValue.value;
            }
            case 7: {
                // Filter arms pass a fixed MeasurementType; kind 13 repeats this GLYCEMIE filter.
                MeasurementType type = MeasurementType.GLYCEMIE;
                this.viewModel.setFilter(type);
                return UnitValue.value;
            }
            case 8: {
                MeasurementType type = MeasurementType.HBA1C;
                this.viewModel.setFilter(type);
                return UnitValue.value;
            }
            case 9: {
                // SUIVI is set only by kind 9.
                MeasurementType type = MeasurementType.SUIVI;
                this.viewModel.setFilter(type);
                return UnitValue.value;
            }
            case 10: {
                MeasurementType type = MeasurementType.HBA1C;
                this.viewModel.setFilter(type);
                return UnitValue.value;
            }
            case 11:
                // Same call as kind 14.
                this.viewModel.showLoading();
                return UnitValue.value;
            case 12: {
                GlucoseViewModel vm = this.viewModel;
                // Launches the CheckHbA1cAvailable job with the same null arguments and 3 as every
                // other launch arm.
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(vm), null, null,
                        new CheckHbA1cAvailable(vm, null), 3);
                return UnitValue.value;
            }
            case 13: {
                MeasurementType type = MeasurementType.GLYCEMIE;
                this.viewModel.setFilter(type);
                return UnitValue.value;
            }
            case 14:
                this.viewModel.showLoading();
                return UnitValue.value;
            case 15: {
                GlucoseViewModel vm = this.viewModel;
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(vm), null, null,
                        new ExportCoroutine(vm, null), 3);
                return UnitValue.value;
            }
            default: {
                GlucoseViewModel vm = this.viewModel;
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(vm), null, null,
                        new AutoAnalysisJob(vm, null), 3);
                return UnitValue.value;
            }
        }
    }
}
