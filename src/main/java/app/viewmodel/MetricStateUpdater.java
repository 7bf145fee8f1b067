/*
 * FlowCollector that writes each emitted value into MainViewModel's SettingsUiState. The mode
 * fixed at construction chooses how the value is cast and which argument of
 * SettingsUiState.copy$default receives it. Modes 0 and 1 take Numbers as doubles. Modes 2, 7, 8,
 * 9 and 10 take Booleans. Mode 3 takes an AppLockMethod, mode 4 a String that is reduced to a
 * boolean, mode 5 a ThemeMode, mode 6 an AppLanguage and mode 11 a GlucoseUnit. Every other mode
 * takes a MeasurementType. Each case uses the same read, copy and compareAndSet loop, never uses
 * the continuation and returns O6.B_2.a.
 */
package app.viewmodel;

import app.sync.AppLanguage;
import app.sync.GlucoseUnit;
import app.sync.MeasurementType;
import app.sync.ThemeMode;
import app.sync.AppLockMethod;

public final class MetricStateUpdater implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Any value outside 0 to 11, negative ones included, goes to the MeasurementType branch. A
     * mode that does not match the emitted type ends in a ClassCastException.
     */
    public final int mode;
    public final MainViewModel viewModel;

    public MetricStateUpdater(MainViewModel mainViewModel, int i) {
        this.mode = i;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.mode) {
            case 0: {
                // Going through Number lets Integer, Long or Float emissions work. For example, an
                // emitted 7 is stored as 7.0.
                double doubleValue = ((Number) obj).doubleValue();
                kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
                Object current;
                // The copy is built from the value just read. If another writer changes uiState
                // first, compareAndSet fails and the loop copies the newer state.
                do {
                    current = uiState.getValue();
                } while (!uiState.compareAndSet(current, SettingsUiState.copy$default((SettingsUiState) current, null, null, false, false, false, false, null, null, doubleValue, 0.0d, false, null, false, false, 16127)));
                return O6.B_2.a;
            }
            case 1: {
                // Same as mode 0, but the double goes in the tenth argument and the trailing int
                // is different.
                double doubleValue2 = ((Number) obj).doubleValue();
                kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    if (uiState.compareAndSet(current, SettingsUiState.copy$default((SettingsUiState) current, null, null, false, false, false, false, null, null, 0.0d, doubleValue2, false, null, false, false, 15871))) {
                        return O6.B_2.a;
                    }
                }
            }
            case 2: {
                // A null emission fails here when the Boolean is unboxed, before the state is
                // touched.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    // The Boolean is the eleventh argument.
                    if (uiState.compareAndSet(current, SettingsUiState.copy$default((SettingsUiState) current, null, null, false, false, false, false, null, null, 0.0d, 0.0d, booleanValue, null, false, false, 15359))) {
                        return O6.B_2.a;
                    }
                }
            }
            case 3: {
                // The cast accepts null, which is passed on to copy$default as the twelfth
                // argument.
                AppLockMethod lockMethod = (AppLockMethod) obj;
                kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
                Object current;
                do {
                    current = uiState.getValue();
                } while (!uiState.compareAndSet(current, SettingsUiState.copy$default((SettingsUiState) current, null, null, false, false, false, false, null, null, 0.0d, 0.0d, false, lockMethod, false, false, 14335)));
                return O6.B_2.a;
            }
            case 4: {
                // The String becomes a boolean instead of being stored.
                String str = (String) obj;
                kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    // The value is true only when str is non-null and j7.l_2.t0(str) returns
                    // false. A null emission gives false without calling t0.
                    if (uiState.compareAndSet(current, SettingsUiState.copy$default((SettingsUiState) current, null, null, false, false, false, false, null, null, 0.0d, 0.0d, false, null, !(str == null || j7.l_2.t0(str)), false, 12287))) {
                        return O6.B_2.a;
                    }
                }
            }
            case 5: {
                ThemeMode themeMode = (ThemeMode) obj;
                kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    // The ThemeMode is the first argument, the only case that fills that position.
                    if (uiState.compareAndSet(current, SettingsUiState.copy$default((SettingsUiState) current, themeMode, null, false, false, false, false, null, null, 0.0d, 0.0d, false, null, false, false, 16382))) {
                        return O6.B_2.a;
                    }
                }
            }
            case 6: {
                AppLanguage appLanguage = (AppLanguage) obj;
                kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    // The AppLanguage is the second argument.
                    if (uiState.compareAndSet(current, SettingsUiState.copy$default((SettingsUiState) current, null, appLanguage, false, false, false, false, null, null, 0.0d, 0.0d, false, null, false, false, 16381))) {
                        return O6.B_2.a;
                    }
                }
            }
            case 7: {
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    // Modes 7 to 10 put their Boolean in the third, fourth, fifth and sixth
                    // arguments, each with its own trailing int.
                    if (uiState.compareAndSet(current, SettingsUiState.copy$default((SettingsUiState) current, null, null, booleanValue2, false, false, false, null, null, 0.0d, 0.0d, false, null, false, false, 16379))) {
                        return O6.B_2.a;
                    }
                }
            }
            case 8: {
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    if (uiState.compareAndSet(current, SettingsUiState.copy$default((SettingsUiState) current, null, null, false, booleanValue3, false, false, null, null, 0.0d, 0.0d, false, null, false, false, 16375))) {
                        return O6.B_2.a;
                    }
                }
            }
            case 9: {
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    if (uiState.compareAndSet(current, SettingsUiState.copy$default((SettingsUiState) current, null, null, false, false, booleanValue4, false, null, null, 0.0d, 0.0d, false, null, false, false, 16367))) {
                        return O6.B_2.a;
                    }
                }
            }
            case 10: {
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    if (uiState.compareAndSet(current, SettingsUiState.copy$default((SettingsUiState) current, null, null, false, false, false, booleanValue5, null, null, 0.0d, 0.0d, false, null, false, false, 16351))) {
                        return O6.B_2.a;
                    }
                }
            }
            case 11: {
                GlucoseUnit glucoseUnit = (GlucoseUnit) obj;
                kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    // The GlucoseUnit is the seventh argument.
                    if (uiState.compareAndSet(current, SettingsUiState.copy$default((SettingsUiState) current, null, null, false, false, false, false, glucoseUnit, null, 0.0d, 0.0d, false, null, false, false, 16319))) {
                        return O6.B_2.a;
                    }
                }
            }
            // This branch handles mode 12 and every mode that is not listed, and puts the
            // MeasurementType in the eighth argument.
            default: {
                MeasurementType measurementType = (MeasurementType) obj;
                kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.uiState;
                while (true) {
                    Object current = uiState.getValue();
                    if (uiState.compareAndSet(current, SettingsUiState.copy$default((SettingsUiState) current, null, null, false, false, false, false, null, measurementType, 0.0d, 0.0d, false, null, false, false, 16255))) {
                        return O6.B_2.a;
                    }
                }
            }
        }
    }
}
