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
        // Clears the previous result and saved flag before analysing, so an earlier result cannot
        // be shown or saved for this bitmap.
        updateState { it.copy(isLoading = true, analysisResult = null, isSaved = false, error = null) }
        try {
            val analysisText = viewModel.analysisRepository.analyze(bitmap, null)
            // Parse errors come back as a failed Result and are reported here. Exceptions thrown
            // by analyze reach the catch below.
            viewModel.analysisParser.parse(analysisText)
                .onSuccess { result ->
                    // Pre-fill the editable fields with the parsed values
                    updateState {
                        it.copy(
                            description = result.description,
                            isLoading = false,
                            analysisResult = result,
                            mealName = result.name,
                            caloriesInput = result.calories.toString(),
                            carbsInput = result.carbs.toString(),
                            proteinsInput = result.proteins.toString(),
                            fatsInput = result.fats.toString(),
                            fiberInput = result.fiber.toString(),
                            sugarInput = result.sugar.toString()
                        )
                    }
                }.onFailure { e ->
                    updateState { it.copy(error = "Erreur parsing: ${e.message}", isLoading = false) }
                }
        } catch (e: Exception) {
            // Falls back to a fixed text because the exception message may be null.
            updateState { it.copy(error = e.message ?: "Erreur inattendue lors de l'analyse.", isLoading = false) }
        }
    }
}
