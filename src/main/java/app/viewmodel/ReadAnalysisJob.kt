/*
 * Runs a file analysis for the view model. It first resets the state to loading, then gets text
 * for the path from the repository and parses it. On success it fills the state with the result
 * and its statistics; otherwise it fills in an error. Each handled outcome clears isLoading.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

class ReadAnalysisJob(
    private val viewModel: AnalysisViewModel,
    private val path: String,
) {
    suspend fun run() {
        // Clearing every field from a previous run first means a failed run does not show stale
        // results or save messages next to its error.
        viewModel.mutableState.update {
            it.copy(
                isLoading = true,
                result = null,
                summary = null,
                average = null,
                minimum = null,
                maximum = null,
                variance = null,
                trend = null,
                recommendation = null,
                saveMessage = null,
                savedEntry = null,
                isSaving = false,
                isDone = false,
                error = null
            )
        }

        // Exceptions from the repository land in the catch below, while parse failures returned as
        // a Result go through onFailure.
        try {
            // On success the average, extremes, variance, trend and recommendation are stored as
            // their toString text, alongside the raw result.
            val text: String = viewModel.analysisRepository.analyzeFile(path, null)
            // The parser reports its own failures as a Result
            viewModel.analysisParser.parse(text).fold(
                onSuccess = { result ->
                    viewModel.mutableState.update { state ->
                        state.copy(
                            isLoading = false,
                            result = result,
                            summary = result.summary,
                            average = result.moyenne.toString(),
                            minimum = result.minimum.toString(),
                            maximum = result.maximum.toString(),
                            variance = result.variance.toString(),
                            trend = result.tendance.toString(),
                            recommendation = result.recommandation.toString()
                        )
                    }
                },
                onFailure = { exception ->
                    viewModel.mutableState.update {
                        // A null exception message leaves error null here, unlike the catch
                        // branch, which substitutes a default message.
                        it.copy(isLoading = false, error = exception.message)
                    }
                }
            )
        } catch (e: Exception) {
            val msg = e.message ?: "Erreur inattendue lors de l'analyse."
            viewModel.mutableState.update { it.copy(isLoading = false, error = msg) }
        }
    }
}
