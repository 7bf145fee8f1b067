/*
 * Validates the glucose text in GlucoseViewModel's state and saves it as a reading through the
 * DAO. A new reading is inserted, while a reading under edit is updated in place. After a save the
 * form is reset and automatic analysis starts. Every failure ends up as an error in the state.
 */
package app.viewmodel

import com.branerex.data.entity.LectureGlucoseEntity
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SaveGlucoseReading(
    private val viewModel: GlucoseViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val uiState = viewModel._uiState
        try {
            val value = uiState.value.input.toDoubleOrNull()
            // Non-numeric, zero or negative input is refused, for example "abc" or "0".
            if (value == null || value <= 0.0) {
                uiState.update {
                    it.copy(error = "Valeur invalide")
                }
                return
            }
            // The upper bound is exclusive of 600 itself: "600" is saved, "600.5" is refused.
            if (value > 600.0) {
                uiState.update {
                    it.copy(error = "Valeur trop élevée")
                }
                return
            }
            val entity = LectureGlucoseEntity(
                patientId = viewModel.patientId,
                valeur = value,
                dateHeure = LocalDateTime.now(),
                contexte = uiState.value.contexte
            )
            val editing = uiState.value.editing
            // The edited record keeps its own identity and date. Only the value, context and
            // lastModified come from the freshly built entity.
            if (editing != null) viewModel.glucoseRepository.glucoseDao.updateLecture(editing.copy(valeur = value, contexte = entity.contexte, lastModified = entity.lastModified))
            else viewModel.glucoseRepository.glucoseDao.insertLecture(entity)
            uiState.update {
                it.copy(input = "", saved = true, editing = null, error = null)
            }
            // Reached only after a successful write, so analysis never runs on a rejected value.
            viewModel.startAutoAnalysis()
        } catch (e: Exception) {
            uiState.update {
                it.copy(error = e.message)
            }
        }
    }
}
