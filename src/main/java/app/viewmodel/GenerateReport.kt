/*
 * Generates a report file for the profile's patient from the state's report type and date range,
 * tracks progress in the report view model's UI state, then sends the file on.
 */
package app.viewmodel

import android.util.Log
import app.model.UserProfile
import java.io.File
import kotlinx.coroutines.flow.update

class GenerateReport(
    private val reportManager: ReportViewModel,
    private val request: UserProfile,
    private val reportState: DocumentUiState)
{
    suspend operator fun invoke() {
        // Destructuring takes the profile's first component as the patient id.
        val (patientId) = request
        // Earlier error and status messages are cleared first, so they do not linger beside the
        // new run.
        reportManager.uiState.update { it.copy(isGenerating = true, errorMessage = null, statusMessage = null) }
        reportManager.reportRepository
            .generate(patientId, reportState.reportType, reportState.fromDate, reportState.toDate, reportManager.doctorData(reportState))
            .onSuccess { file: File ->
                reportManager.uiState.update { it.copy(isGenerating = false, isReady = true, file = file) }
                reportManager.sendReport(file, reportState, "MEDECIN", "consultation")
            }
            .onFailure { error ->
                Log.e("ReportVM", "Generation echouee", error)
                reportManager.uiState.update { it.copy(
                    isGenerating = false,
                    errorMessage = "Generation echouee: ${ReportViewModel.errorText(error)}") }
            }
    }
}
