/*
 * Copies each emitted HbA1c list into the main state until the flow ends.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.collectHbA1cFlow() {
    preferencesRepository.hbA1cFlow.collect { entities ->
        _state.update { it.copy(hba1cList = entities) }
    }
}
