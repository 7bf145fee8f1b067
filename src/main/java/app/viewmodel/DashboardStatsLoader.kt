package app.viewmodel

import app.model.UserRole
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import com.branerex.data.entity.RendezVousAvecPatient
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CancellationException

/**
 * Chargement initial des stats du dashboard + détection du rôle.
 */
internal suspend fun DataSharingViewModel.loadDashboardStats() {
    // Clears any earlier error so an old message is not shown during the reload.
    _uiState.update {
        it.copy(
            isLoading = true,
            error = null
        )
    }

    try {
        // Determine role first so stats match the user's perspective
        val profile = authRepository.getCurrentUserProfile()
        // A missing profile or role is treated as PATIENT.
        val role = profile?.role ?: UserRole.PATIENT

        // Total patients count
        // For MEDECIN: count linked patients, falling back to the local count on failure
        // Otherwise: local patient count
        val totalPatients = if (role == UserRole.MEDECIN) {
            try {
                dataSharingRepository.getLinkedPatients().size
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                patientRepository.getPatientCount()
            }
        } else {
            patientRepository.getPatientCount()
        }

        // Linked doctors count (PATIENT only): active doctor confirmations
        // MEDECIN doesn't track doctors (not relevant for their view)
        // Any failure leaves the count at 0
        val linkedDoctors = if (role != UserRole.PATIENT) {
            0
        } else {
            try {
                val confirmations = dataSharingRepository.getDoctorConfirmations()
                confirmations.count { it.isActive }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                0
            }
        }

        // Today's rdvs
        val todayRendezVous = rendezVousRepository.getCountForDate(LocalDate.now())
        val todayConfirmed = rendezVousRepository.getConfirmedCountForDate(LocalDate.now())

        // Pending confirmations
        val pendingConfirmations = rendezVousRepository.getPendingConfirmations()

        // Upcoming rendezvous
        val upcomingRendezVous = rendezVousRepository.getUpcomingRendezVous(
            after = LocalDateTime.now(),
            limit = 5
        )

        // Upcoming medicaments (reminders) for the next two hours today
        val currentHour = LocalTime.now().hour
        // At 14h this asks for hours 14 to 16. At 22h or 23h, endHour goes past 23 (24 or 25).
        val upcomingMedicaments = medicamentRepository.getRappelsForHourRange(
            startHour = currentHour,
            endHour = currentHour + 2,
            today = LocalDate.now()
        )

        // Recent patients
        val patients = patientRepository.getAllPatientsList()

        // Average glucose: mean of the positive per-patient averages of the first 10 patients
        val avgGlucose = patients.take(10).map { patient ->
            glucoseRepository.getAverageGlucose(patient.id)
        }.filter { it > 0 }.average()

        // average() of an empty list is NaN, when there are no patients or no positive averages.
        // It is shown as 0.0.
        _uiState.update {
            it.copy(
                totalPatients = totalPatients,
                linkedDoctors = linkedDoctors,
                avgGlucose = if (avgGlucose.isNaN()) 0.0 else avgGlucose,
                todayRendezVous = todayRendezVous,
                todayConfirmed = todayConfirmed,
                pendingConfirmations = pendingConfirmations.size,
                upcomingMedicaments = upcomingMedicaments.size,
                upcomingRendezVous = upcomingRendezVous.map { it.toItem() },
                recentPatients = patients.take(5),
                isLoading = false
            )
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        // Detect corrupted database — show actionable message instead of generic error
        val fullMessage = buildString {
            // Messages of the whole cause chain are joined, so a SQLite error wrapped by another
            // exception is still detected; a null message adds nothing.
            var t: Throwable? = e
            while (t != null) {
                append(t.message ?: "")
                t = t.cause
            }
        }
        // Corruption is tested before network in the when below, so a message matching both shows
        // the database text. Only the top-level exception's class name is checked.
        val isCorrupted = fullMessage.contains("file is not a database", ignoreCase = true)
            || fullMessage.contains("sqlite_master", ignoreCase = true)
            || fullMessage.contains("SQLiteDatabaseCorruptException", ignoreCase = true)
            || e.javaClass.name.contains("SQLiteDatabaseCorrupt")
        val isNetworkError = fullMessage.contains("network", ignoreCase = true)
            || fullMessage.contains("connect", ignoreCase = true)
            || fullMessage.contains("UNAVAILABLE", ignoreCase = true)
        val errorMsg = when {
            isCorrupted -> "Base de données réinitialisée. Veuillez relancer l'application."
            isNetworkError -> "Erreur de connexion. Vérifiez votre accès Internet."
            else -> "Erreur lors du chargement. Veuillez réessayer."
        }
        // The stats from the last successful load are kept; only the loading flag and the error
        // change.
        _uiState.update {
            it.copy(
                isLoading = false,
                error = errorMsg
            )
        }
    }

}

/** Une ligne de la liste des prochains rendez-vous : le rendez-vous local et le nom de son patient. */
private fun RendezVousAvecPatient.toItem() = RendezVousPatientItem(
    id = rendezVous.id.toString(),
    titre = rendezVous.titre,
    dateHeure = rendezVous.dateHeure,
    dureeMinutes = rendezVous.dureeMinutes,
    type = rendezVous.type.name,
    lieu = rendezVous.lieu,
    notes = rendezVous.notes,
    estConfirme = rendezVous.estConfirme,
    medecinNom = patient.nomComplet
)
