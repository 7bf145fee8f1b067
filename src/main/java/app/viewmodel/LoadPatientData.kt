package app.viewmodel

import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update

/**
 * Charge la fiche du patient : le patient, les statistiques de glycémie des 30 derniers jours,
 * la dernière lecture, les médicaments actifs ce jour et les rendez-vous à venir.
 */
suspend fun loadPatientData(viewModel: PatientSummaryViewModel) {
    viewModel.mutableState.update { it.copy(isLoading = true, error = null) }
    try {
        val patientId = viewModel.patientId
        val patient = viewModel.patientRepository.patientDao.getPatientById(patientId)
        if (patient == null) {
            viewModel.mutableState.update { it.copy(isLoading = false, error = "Patient non trouvé") }
            return
        }
        val glucoseDao = viewModel.glucoseRepository.glucoseDao
        val stats = glucoseDao.getStatistics(patientId, LocalDateTime.now().minusDays(30))
        val latest = glucoseDao.getLatestReading(patientId)?.valeur
        val medicaments = viewModel.medicamentRepository.medicamentDao.getActiveMedicamentCount(patientId, LocalDate.now())
        val now = LocalDateTime.now()
        val rendezVous = viewModel.rendezVousRepository.rendezVousDao.getRendezVousByPatientList(patientId)
            .count { it.dateHeure.isAfter(now) }
        viewModel.mutableState.update {
            it.copy(
                patient = patient,
                glucoseStats = stats,
                latestGlucose = latest,
                activeMedicaments = medicaments,
                upcomingRendezVous = rendezVous,
                isLoading = false
            )
        }
    } catch (e: Exception) {
        viewModel.mutableState.update { it.copy(isLoading = false, error = e.message) }
    }
}
