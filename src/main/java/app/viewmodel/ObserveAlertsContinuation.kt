/*
 * Collects shared-file payloads and appends each payload's data to sharedFiles, setting isSyncing
 * to false on every emission.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun HistoryViewModel.observeAlertsContinuation() {
        cloudFileRepository.observeSharedFiles()
            .collect { payload ->
                _uiState.update { state -> state.copy(isSyncing = false, sharedFiles = state.sharedFiles + payload.data) }
            }
    }
