/*
 * Applies one named edit to an appointment. Kind 0 copies the value into the matching property of
 * the view model's state flow. Any other kind hands value and field to setField unchanged.
 */
package app.ui.screens

import app.model.UserProfile
import app.viewmodel.AppointmentState
import kotlinx.coroutines.flow.update
import java.time.LocalDate
import java.time.LocalTime

internal class AppointmentFieldUpdater(
    private val viewModel: AppointmentState,
    private val kind: Int,
) : Function2<String, Any?, Unit> {
    override fun invoke(field: String, value: Any?) {
        when (kind) {
            // update retries the lambda if another writer changes the state meanwhile, so each
            // copy is built from the latest value. An unknown field name returns the state
            // unchanged, and a value of the wrong type fails at its cast.
            0 -> viewModel.state.update {
                when (field) {
                    "date"    -> it.copy(date = value as LocalDate)
                    "heure"   -> it.copy(heure = value as LocalTime)
                    "duree"   -> it.copy(duree = value as Int)
                    "motif"   -> it.copy(motif = value as String)
                    "type"    -> it.copy(type = value as String)
                    "medecin" -> {
                        // Anything other than a profile clears the selected doctor.
                        val medecin = value as? UserProfile
                        it.copy(
                            selectedMedecinUid = medecin?.uid ?: "",
                            selectedMedecinNom = medecin?.fullName() ?: ""
                        )
                    }
                    else -> it
                }
            }
            else -> viewModel.setField(value, field)
        }
    }
}
