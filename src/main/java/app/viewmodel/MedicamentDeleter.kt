/*
 * Deletes one medication from local storage and then reloads the list; any exception becomes the
 * UI state's error text.
 */
package app.viewmodel

import com.branerex.data.entity.MedicamentEntity
import kotlinx.coroutines.flow.update

suspend fun deleteMedicamentWithReload(viewModel: MedicamentViewModel, medicament: MedicamentEntity) {
    try {
        viewModel.medicamentBackup.medicamentDao.deleteMedicament(medicament)
        // Skipped when the delete throws, so the list is not reloaded after a failed delete.
        viewModel.loadMedicaments()
    } catch (e: Exception) {
        viewModel.mutableUiState.update { it.copy(error = e.message) }
    }
}
