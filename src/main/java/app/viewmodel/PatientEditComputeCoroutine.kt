/*
 * Sends the statistics, weight and height to the analysis repository and branches on the Result.
 * On success it saves the analysis, updates flags, rewrites the form state and restarts a
 * background sync collector. On failure it only clears loading and shows the error message. The
 * value returned on success is ignored.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.sync.AnalysisResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun PatientEditComputeCoroutine(viewModel: AnalysisViewModel, statistics: AnalysisResult, patientWeight: Double?, patientHeight: Double?) {
        // hasResult and errorMessage are cleared before the call, so an earlier outcome is not
        // shown while loading.
        viewModel._uiState.update { it.copy(hasResult = false, isLoading = true, errorMessage = null) }

        viewModel.analysisRepository.analyze(statistics, patientWeight, patientHeight).fold(
            onSuccess = { _ ->
                // Sauvegarder l'analyse en base et mettre à jour les flags
                viewModel.saveAnalysis(statistics, patientWeight, patientHeight)
                viewModel.updateFlags(statistics.label, statistics.flags)

                viewModel._uiState.update {
                    // The first fourteen arguments are positional. They blank the leading fields
                    // but keep the fourth through component4(), and named arguments then set the
                    // rest.
                    it.copy(
                        // Réinitialiser le formulaire
                        "", null, false, it.component4(), null,
                        "", "", "", "", "", "", "", "", "",
                        isLoading = false,
                        saveSuccess = true,
                        isHba1cEstime = patientWeight != null || patientHeight != null,
                        glycemieMoyenne = patientHeight ?: patientWeight,
                        // Stocker les paramètres du patient pour la mise à jour
                        patientWeight = patientWeight,
                        patientHeight = patientHeight
                    )
                }

                // Relancer la synchronisation en arrière-plan
                viewModel.syncJob?.cancel()
                viewModel.syncJob = viewModel.viewModelScope.launch {
                    // Emitted values are discarded. Cancelling the previous syncJob first keeps a
                    // single collector running.
                    viewModel.analysisRepository.observeSyncStatus().collect { }
                }

            },
            onFailure = { error ->
                viewModel._uiState.update {
                    // hasResult stays false, as set before the call.
                    it.copy(
                        isLoading = false,
                        errorMessage = error.message
                    )
                }
            }
        )
   }
