/*
 * Deletes the patient currently held in the summary view model's state, then sets deleteSuccess;
 * any exception's message goes to error instead.
 */
package app.viewmodel

import kotlinx.coroutines.flow.update

class DeletePatientJob(
    private val viewModel: PatientSummaryViewModel,
) {
    suspend fun run() {
        try {
            // With no patient loaded it just returns, setting neither flag.
            val patient = viewModel.mutableState.value.patient ?: return
            viewModel.patientRepository.patientDao.deletePatient(patient)
            viewModel.mutableState.update { it.copy(deleteSuccess = true) }
        } catch (e: Exception) {
            viewModel.mutableState.update { it.copy(error = e.message) }
        }
    }
}
