/*
 * Copies every alerts list the repository emits into the UI state.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun ChatViewModel2.collectAlerts() {
    repository.alerts.collect { alerts -> _uiState.update { it.copy(alerts = alerts) } }
}
