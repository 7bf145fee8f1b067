/*
 * Saves the journal form held in the ui state. It first marks saving, then updates the entry
 * already loaded for today or builds a new one dated today. It inserts the entry through the
 * repository and stores the saved entry back as existingEntry. Finally it starts a reload of the
 * entry list.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import com.branerex.data.entity.JournalEntity
import java.time.LocalDate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun JournalViewModel.saveJournalEntry() {
    // The flag is raised before the state is read, so the snapshot below already includes
    // isSaving.
    _uiState.update { it.copy(isSaving = true) }
    try {
        val state = _uiState.value
        val existing = state.existingEntry

        val entry = if (existing != null) {
            existing.copy(
                humeur = state.humeur,
                niveauStress = state.niveauStress,
                qualiteSommeil = state.qualiteSommeil,
                heuresSommeil = state.heuresSommeil?.toDoubleOrNull() ?: 7.0,
                activitePhysique = state.activitePhysique,
                minutesActivite = state.minutesActivite?.toIntOrNull() ?: 0,
                notes = state.notes,
                glycemieCorrelation = state.glycemiesJour
            )
        } else {
            JournalEntity(
                patientId = patientId,
                date = LocalDate.now(),
                humeur = state.humeur,
                niveauStress = state.niveauStress,
                qualiteSommeil = state.qualiteSommeil,
                heuresSommeil = state.heuresSommeil?.toDoubleOrNull() ?: 7.0,
                activitePhysique = state.activitePhysique,
                minutesActivite = state.minutesActivite?.toIntOrNull() ?: 0,
                notes = state.notes,
                glycemieCorrelation = state.glycemiesJour
            )
        }

        val id = journalRepository.insertEntry(entry)
        // A new entity still has id 0, so it takes the id returned by insertEntry, while an
        // existing entry keeps its own id.
        val finalEntry = entry.copy(id = if (entry.id != 0L) entry.id else id)
        _uiState.update { it.copy(isLoading = false, isSaving = false, saveSuccess = true, existingEntry = finalEntry) }

        // The reload runs in a separate coroutine, so this function does not wait for it.
        viewModelScope.launch { loadEntries() }
    } catch (e: Exception) {
        // On failure only isSaving is cleared; saveSuccess and existingEntry keep their earlier
        // values.
        _uiState.update { it.copy(isSaving = false, error = e.message) }
    }
}
