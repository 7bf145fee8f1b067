package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.viewmodel.MainViewModel
import app.viewmodel.settingsSaver
import kotlinx.coroutines.launch

/**
 * Kind 4 (DayLifeCardContent, verrouillage) : l'interrupteur allumé ouvre la boîte [dialogState]
 * du choix de la méthode ; éteint, il désactive le verrouillage.
 */
class ActionCallback(private val viewModel: MainViewModel, private val dialogState: U.X_2<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(checked: Any?): Any? {
        if (checked as Boolean) dialogState.value = true
        else viewModel.viewModelScope.launch { viewModel.settingsSaver(false) }
        return Unit
    }
}

/** Kind 29 (DayLifeCardContent, délai de verrouillage) : ouvre la boîte [dialogState]. */
class ClickCallback(private val dialogState: U.X_2<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        dialogState.value = true
        return Unit
    }
}
