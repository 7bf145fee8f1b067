/*
 * Wraps one of three medicament operations as a no-argument callback that can be passed where a
 * `() -> Unit` is expected. Invoking it launches a coroutine in the view model's scope and returns
 * without waiting for it to finish.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.viewmodel.MedicamentViewModel
import app.viewmodel.ToggleMedicamentActiveCoroutine
import app.viewmodel.ToggleRappelCoroutine
import app.viewmodel.MedicamentDeleter
import com.branerex.data.entity.MedicamentEntity
import kotlinx.coroutines.launch

internal class MedicamentAction(
    private val mode: Int,
    private val viewModel: MedicamentViewModel,
    private val medicament: MedicamentEntity
) : Function0<Unit> {

    override fun invoke() {
        // Mode 0 runs ToggleMedicamentActiveCoroutine and mode 1 runs ToggleRappelCoroutine. Every
        // other value, such as 2 or -1, falls through to MedicamentDeleter.
        when (mode) {
            0 -> viewModel.viewModelScope.launch(
                block = ToggleMedicamentActiveCoroutine(viewModel, medicament)
            )
            1 -> viewModel.viewModelScope.launch(
                block = ToggleRappelCoroutine(viewModel, medicament)
            )
            else -> viewModel.viewModelScope.launch(
                block = MedicamentDeleter(viewModel, medicament)
            )
        }
    }
}
