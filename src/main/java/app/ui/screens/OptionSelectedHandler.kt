package app.ui.screens

import androidx.compose.runtime.MutableState
import app.sync.AppLanguage
import app.sync.ThemeMode as DisplayMode
import app.sync.MeasurementType
import app.sync.GlucoseUnit as MeasurementUnit
import app.viewmodel.SettingsViewModel

/**
 * Traite le choix fait dans un dialogue de préférence : [kind] 0 à 3
 * appliquent l'option choisie par son index puis ferment le dialogue ;
 * sinon la valeur est l'état d'un interrupteur (activé : ouvre le dialogue).
 */
class OptionSelectedHandler(
    private val viewModel: SettingsViewModel,
    private val dialogVisible: MutableState<Boolean>,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * For kinds 0 to 3, value must be an Int index within that enum's entries, or the cast or
     * lookup throws. The choice is applied before the dialog closes.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val language = AppLanguage.entries[value as Int]
                viewModel.setLanguage(language)
                dialogVisible.value = false
            }
            1 -> {
                val unit = MeasurementUnit.entries[value as Int]
                viewModel.setUnit(unit)
                dialogVisible.value = false
            }
            2 -> {
                val type = MeasurementType.entries[value as Int]
                viewModel.setMeasurementType(type)
                dialogVisible.value = false
            }
            3 -> {
                val mode = DisplayMode.entries[value as Int]
                viewModel.setDisplayMode(mode)
                dialogVisible.value = false
            }
            else -> {
                // Here value must be a Boolean: switching on opens the dialog to make a choice,
                // switching off disables at once with no dialog.
                if (value as Boolean) {
                    dialogVisible.value = true
                } else {
                    viewModel.disableOption()
                }
            }
        }
    }
}
