package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Retire le patient [patientUid] de la liste du médecin ; la liste se recharge ensuite. */
fun PatientListViewModel.unlinkPatient(patientUid: String) {
    viewModelScope.launch(block = RemovePatientCoroutine(this, patientUid, null))
}

/** Réactive le lien [shareId] ; la liste se recharge ensuite. */
fun PatientListViewModel.reactivateLink(shareId: String) {
    viewModelScope.launch { linkRequest(this@reactivateLink, shareId) }
}
