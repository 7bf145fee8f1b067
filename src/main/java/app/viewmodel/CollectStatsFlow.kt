/*
 * Copies each emitted statistics value into the main state until the flow ends.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.collectStatsFlow() {
    preferencesRepository.statsFlow.collect { stats ->
        _state.update { it.copy(stats = stats) }
    }
}
