/*
 * Validates the owner's add-medicament form and inserts a MedicamentEntity through the owner's
 * DAO. On success it closes the dialog, resets the form and reloads the list.
 */
package app.viewmodel

import com.branerex.data.entity.MedicamentEntity
import kotlinx.coroutines.flow.update

/**
 * Delegate: saves a new medicament entity via the medicament DAO.
 */
class MedicamentSaver(private val owner: app.viewmodel.MedicamentViewModel) {

    suspend fun save() {
        try {
            val d = owner.formState.value
            // A blank or whitespace-only name or dosage stops here with an error on the form, and
            // nothing is inserted.
            if (d.nom.isBlank() || d.dosage.isBlank()) {
                owner.formState.update { it.copy(error = "Nom et dosage sont obligatoires") }
                return
            }
            val medicament =MedicamentEntity(
                patientId = owner.patientId,
                nom = d.nom.trim(),
                dosage = d.dosage.trim(),
                frequence = d.frequence,
                heurePrise = d.time,
                dateDebut = d.dateDebut,
                dateFin = d.dateFin,
                notes = d.notes.trim()
            )
            // The dialog closes and the form resets only after the insert returns, so a failed
            // insert jumps to the catch block and keeps the user's input.
            owner.medicamentBackup.medicamentDao.insertMedicament(medicament)
            owner.uiState.update { it.copy(showAddDialog = false, addSuccess = true) }
            owner.formState.value = DashboardState()
            owner.loadMedicaments()
        } catch (e: Exception) {
            owner.formState.update { it.copy(error = e.message) }
        }
    }
}
