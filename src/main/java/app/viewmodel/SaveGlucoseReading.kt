package app.viewmodel

import com.branerex.data.entity.LectureGlucoseEntity
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update

class SaveGlucoseReading(
    private val viewModel: GlucoseViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val uiState = viewModel.uiState
        try {
            // The value must parse as a number. A comma decimal such as "5,4" gives null and is
            // reported as invalid.
            val value = uiState.value.input.toDoubleOrNull()
            if (value == null || value <= 0.0) {
                uiState.update {
                    it.copy(error = "Valeur invalide")
                }
                return
            }
            // The upper bound is inclusive: 600.0 is saved, while 600.1 is rejected.
            if (value > 600.0) {
                uiState.update {
                    it.copy(error = "Valeur trop élevée")
                }
                return
            }
            val entity = LectureGlucoseEntity(
                patientId = viewModel.patientId,
                valeur = value,
                date = LocalDateTime.now(),
                contexte = uiState.value.contexte
            )
            // The input is cleared only after the insert returns. If the insert throws, the typed
            // value stays and the error takes the exception message.
            viewModel.glucoseRepository.glucoseDao.insertLecture(entity)
            uiState.update {
                it.copy(input = "", saved = true)
            }
            viewModel.startAutoAnalysis()
        } catch (e: Exception) {
            uiState.update {
                it.copy(error = e.message)
            }
        }
    }
}
