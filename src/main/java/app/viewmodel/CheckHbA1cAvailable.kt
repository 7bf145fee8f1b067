package app.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Vérifie si l'HbA1c peut être calculée
 */
internal suspend fun GlucoseViewModel.checkHbA1cAvailable() {
    try {
        val dernierHbA1c = glucoseRepository.estimateHbA1c(patientId)
        
        // Null means too few readings. canComputeHbA1c is never reset to false in this function.
        if (dernierHbA1c != null) {
            _uiState.update { 
                it.copy(
                    canComputeHbA1c = true
                )
            }
            // Lancer l'analyse automatique
            startAutoAnalysis()
        } else {
            _uiState.update { 
                it.copy(
                    error = "Minimum 10 lectures pour estimer l'HbA1c"
                )
            }
        }
    } catch (e: Exception) {
        _uiState.update { 
            it.copy(error = e.message)
        }
    }
}

/** Launches checkHbA1cAvailable (the glucose screen's HbA1c check) from the screen's actions; the continuation argument (null) is not used. */
class CheckHbA1cAvailable(
    private val viewModel: GlucoseViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.checkHbA1cAvailable()
}
