/*
 * Fetches recent files from the cloud repository, passing 50, and replaces recentFiles in the
 * report UI state.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun ReportViewModel.loadRecentListContinuation() {
        val files = cloudFileRepository.getRecentFiles(50L)
        _uiState.update { it.copy(recentFiles = files) }
    }
