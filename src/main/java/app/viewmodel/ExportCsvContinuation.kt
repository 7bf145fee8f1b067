/*
 * Runs a CSV export for the report's current date range, raising the exporting flag first and
 * lowering it on either success or failure.
 */
package app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

internal suspend fun ReportViewModel.exportCsv() {
        // Clears any earlier error before the export starts.
        _state.update { it.copy(error = null, isExportingCsv = true) }
        csvExporter.exportCsv(_state.value.fromDate, _state.value.toDate)
            .onSuccess { path -> _state.update { it.copy(csvExportPath = path, isExportingCsv = false) } }
            .onFailure { e ->
                Log.e("ReportVM", "CSV export failed", e)
                _state.update { it.copy(error = "Export CSV echoue: ${e.message}", isExportingCsv = false) }
            }
    }
