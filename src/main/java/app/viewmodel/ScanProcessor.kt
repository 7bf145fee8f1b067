/*
 * Runs one meal photo analysis for AnalysisViewModel. It resets the analysis fields, sends the
 * bitmap to the analysis repository and parses the returned text. It then either pre-fills the
 * editable fields from the parsed result or records an error, writing each change to uiState
 * through update.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

/**
 * Processes a bitmap for AI analysis.
 */
class ScanProcessor(
    private val viewModel: AnalysisViewModel,
    private val bitmap: android.graphics.Bitmap
) {
    private val state get() = viewModel.uiState

    private fun updateState(transform: (AnalysisUiState) -> AnalysisUiState) {
        state.update(transform)
    }

    suspend fun process() {
        // Clears the previous result, saved flag and error first, so a new scan never appears
        // alongside an old outcome.
        updateState { it.copy(isAnalyzing = true, analysis = null, mealSaved = false, errorMessage = null) }
        try {
            val analysisText = viewModel.analysisRepository.analyze(bitmap, null)
            // parse returns a Result, so parse failures go to onFailure rather than to the catch
            // block, which handles exceptions thrown by analyze.
            viewModel.analysisParser.parse(analysisText)
                .onSuccess { result ->
                    // Pre-fill the editable fields with the parsed values
                    updateState {
                        // Numeric values become strings for the text fields, e.g. calories 450
                        // becomes "450".
                        it.copy(
                            mealDescription = result.description,
                            isAnalyzing = false,
                            analysis = result,
                            editedName = result.nomRepas,
                            editedCalories = result.calories.toString(),
                            editedCarbs = result.carbGrams.toString(),
                            editedProteins = result.proteins.toString(),
                            editedFat = result.fat.toString(),
                            editedFibres = result.fibres.toString(),
                            editedSucres = result.sucres.toString()
                        )
                    }
                }.onFailure { e ->
                    updateState { it.copy(errorMessage = "Erreur parsing: ${e.message}", isAnalyzing = false) }
                }
        } catch (e: Exception) {
            // Falls back to a fixed message when the exception carries none.
            updateState { it.copy(errorMessage = e.message ?: "Erreur inattendue lors de l'analyse.", isAnalyzing = false) }
        }
    }
}
