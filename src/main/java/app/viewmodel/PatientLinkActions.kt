package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Réactive le lien [shareId] ; la liste se recharge ensuite. */
fun PatientListViewModel.reactivateLink(shareId: String) {
    viewModelScope.launch { linkRequest(this@reactivateLink, shareId) }
}
