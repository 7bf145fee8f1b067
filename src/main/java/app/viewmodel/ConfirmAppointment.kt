package app.viewmodel

import android.util.Log
import com.branerex.data.entity.RendezVousEntity
import kotlinx.coroutines.flow.update

/**
 * Toggles and syncs the doctor's confirmation state for an appointment.
 *
 * @receiver AppointmentState booking state holder with UI state access.
 * @param appointment Appointment whose confirmation state is toggled.
 */
internal suspend fun AppointmentState.confirmAppointment(appointment: RendezVousEntity) {
    try {
        // The new status is based on the passed entity, so toggling a stale copy flips its own
        // value.
        val newStatus = !appointment.estConfirme
        // The local write happens first. The Firestore sync after it is best-effort, and a failure
        // there is only logged.
        rendezVousSync.rendezVousDao.updateConfirmationStatus(appointment.id, newStatus)

        val patientUid = rendezVousState.value.patientOptions
            .firstOrNull { it.id == appointment.patientId }?.firestoreUid

        // The sync is skipped when the patient is not in patientOptions or has no uid, and the
        // local change still stands.
        if (!patientUid.isNullOrBlank()) {
            firestoreSource.updateField(patientUid, appointment.id.toString(), "estConfirme", newStatus)
                .onSuccess {
                    Log.d("RendezVousVM", "RDV confirmation synced to Firestore: $newStatus")
                }
                .onFailure {
                    Log.e("RendezVousVM", "Failed to sync RDV confirmation to Firestore", it)
                }
        }

        // The reload runs whether or not the sync succeeded.
        reload()
    } catch (e: Exception) {
        rendezVousState.update { it.copy(error = e.message) }
    }
}

/** Le corps que l'écran lance dans le viewModelScope : confirme [rendezVous]. */
class ConfirmAppointment(
    completion: kotlin.coroutines.Continuation<*>?,
    private val rendezVous: RendezVousEntity,
    private val viewModel: AppointmentState,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.confirmAppointment(rendezVous)
}
