/*
 * Marks the state as loading, then collects every journal entry into a StateFlowCollector. If the
 * flow fails, it clears loading and stores the error message.
 */
package app.viewmodel

import app.renralin.actions.StateFlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

suspend fun observeRepository(viewModel: AnalysisViewModel) {
    viewModel.mutableState.update { it.copy(isLoading = true) }
    viewModel.journalSync.observeAll()
        .catch { error ->
            viewModel.mutableState.update { it.copy(isLoading = false, errorMessage = error.message) }
        }
        .collect(StateFlowCollector(viewModel, 10))
}
