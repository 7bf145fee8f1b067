/*
 * Backs the validation screen with a single state flow. Construction launches two independent
 * coroutines in the view model scope, one with UserRoleLoadCoroutine and one with
 * observePatientsJob, and each gets this view model. toSummary turns stored validation records
 * into PatientSummary cards, parsing the status string and copying the other fields one to one.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.PatientSummary
import app.model.PatientSummaryStatus
import app.sync.AuthRepository
import app.sync.DoctorRepository
import app.sync.Validation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the validation screen.
 */
class ValidationViewModel(
    val validationRepository: DoctorRepository,
    val authRepository: AuthRepository
) : ViewModel() {

    /**
     * The state is built positionally from an empty list, true, false and null. Helper classes
     * write mutableUiState directly.
     */
    val mutableUiState = MutableStateFlow(ValidationsUiState(emptyList(), true, false, null))
    val uiState: StateFlow<ValidationsUiState> = mutableUiState.asStateFlow()

    init {
        // The two launches do not wait on each other, so the order in which they finish is not
        // fixed.
        viewModelScope.launch {
            UserRoleLoadCoroutine(this@ValidationViewModel)
        }
        viewModelScope.launch {
            observePatientsJob(this@ValidationViewModel)
        }
    }

    /** Une validation de la collection "validations" telle que la carte la montre. */
    fun toSummary(v: Validation): PatientSummary = PatientSummary(
        validationId = v.id,
        requestId = v.requestId,
        patientUid = v.patientUid,
        patientName = v.patientNom,
        medecinUid = v.medecinUid,
        doctorName = v.medecinNom,
        status = PatientSummaryStatus.fromString(v.status),
        notes = v.commentaire,
        createdAt = v.createdAt,
        respondedAt = v.respondedAt,
        question = v.question,
        reponse = v.reponse
    )
}
