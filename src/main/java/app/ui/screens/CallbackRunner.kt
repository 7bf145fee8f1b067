/*
 * Bundles a kind number, a target and an argument into one no-argument callback. Invoking it casts
 * target and argument to the types the chosen branch expects. It then either calls a passed lambda
 * directly or, for kinds 0, 1 and 6, launches work in the view model's viewModelScope.
 */
package app.ui.screens

import androidx.lifecycle.viewModelScope
import app.viewmodel.LoadAppointmentsJob
import app.model.PatientConversation
import app.model.UserProfile
import app.viewmodel.ChatbotViewModel
import app.viewmodel.DoctorListItem
import app.viewmodel.PatientListViewModel
import app.viewmodel.SharingViewModel
import app.viewmodel.sendRequest
import com.branerex.data.entity.Humeur
import com.branerex.data.entity.NiveauStress
import com.branerex.data.entity.QualiteSommeil
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CallbackRunner(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : () -> Unit {
    override fun invoke() {
        // If kind does not match the runtime types of target or argument, the callback fails with
        // ClassCastException when it fires, not when it is built. Any kind outside 0 to 6 goes to
        // the two-argument default branch.
        when (kind) {
            0 -> {
                val vm = target as ChatbotViewModel
                val medecin = argument as UserProfile
                vm.viewModelScope.launch {
                    vm.sendValidation(medecin)
                }
            }

            1 -> {
                val doctor = (argument as DoctorListItem).profile
                val viewModel = target as PatientListViewModel
                // Select the doctor and reset the loaded list before the request starts
                viewModel.mutableUiState.update { state ->
                    state.copy(
                        reviewsTarget = doctor,
                        reviewsList = emptyList(),
                        isLoadingReviews = true
                    )
                }
                // The job is given the launched coroutine's own scope, which is a child of
                // viewModelScope, together with the view model and the selected doctor.
                viewModel.viewModelScope.launch {
                    LoadAppointmentsJob(this, viewModel, doctor).run()
                }
            }

            2 -> (target as (Humeur) -> Unit).invoke(argument as Humeur)
            3 -> (target as (NiveauStress) -> Unit).invoke(argument as NiveauStress)
            4 -> (target as (QualiteSommeil) -> Unit).invoke(argument as QualiteSommeil)
            // Only the conversation id reaches this lambda, while the default branch below passes
            // both the id and the title.
            5 -> (target as (String) -> Unit).invoke((argument as PatientConversation).id)
            6 -> {
                val patientUid = (argument as UserProfile).id
                val vm = target as SharingViewModel
                vm.viewModelScope.launch {
                    vm.sendRequest(patientUid)
                }
            }

            else -> {
                val data = argument as PatientConversation
                (target as (String, Any?) -> Unit).invoke(
                    data.id,
                    data.title
                )
            }
        }
    }
}
