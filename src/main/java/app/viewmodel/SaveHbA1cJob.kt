/*
 * Checks the HbA1c text typed into the UI state and stores it as a non-estimated measurement dated
 * today. It then clears the dialog fields and starts automatic analysis, and any failure lands in
 * the state's error field.
 */
package app.viewmodel

import com.branerex.data.entity.HbA1cEntity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.time.LocalDate

/**
 * Saves a new HbA1c measurement and triggers automatic analysis.
 */
class SaveHbA1cJob(
    private val viewModel: GlucoseViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /** Launched by the glucose screen; the continuation argument (null) is not used. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Input and note are read from this one snapshot, so later edits to the state are not
        // picked up.
        val value = viewModel._uiState.value
        try {
            val v = value.hbA1cInput.toDoubleOrNull()
            // Accepts 3.0 to 20.0 inclusive; "2.9" or "abc" sets the error and returns before any
            // insert.
            if (v == null || v < 3.0 || v > 20.0) {
                viewModel._uiState.update { it.copy(error = "HbA1c invalide (3% à 20%)") }
                return
            }
            viewModel.glucoseRepository.hba1cDao.insertHbA1c(
                HbA1cEntity(
                    patientId   = viewModel.patientId,
                    valeur      = v,
                    dateMesure  = LocalDate.now(),
                    laboratoire = value.hbA1cNote.trim(),
                    estEstimation = false
                )
            )
            viewModel._uiState.update {
                it.copy(hbA1cSaved = true, hbA1cInput = "", hbA1cNote = "", showHbA1cDialog = false, error = null)
            }
            // Analysis starts only after the insert and the state reset have both succeeded.
            viewModel.startAutoAnalysis()
        } catch (e: Exception) {
            // Catches failures from both the insert and the analysis; the message may be null,
            // which clears any earlier error.
            viewModel._uiState.update { it.copy(error = e.message) }
        }
    }
}
