/*
 * Holds the state of a screen showing one shared patient. The patient uid comes from saved
 * navigation arguments, and a loading state is published as a StateFlow while the init coroutine
 * hands the work to SharedPatientViewModelInit.
 */
package app.ui.screens

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.sync.AuthRepository
import app.sync.DataSharingRepository

class SharedPatientViewModel(savedStateHandle: SavedStateHandle, internal val dataSharingRepository: DataSharingRepository, internal val authRepository: AuthRepository) : ViewModel() {
    val patientUid: String = savedStateHandle.get<String>("patientUid") ?: ""
    /**
     * The screen starts in the loading state with no profile, empty lists and no error. _uiState
     * is internal so that code in the module that receives this view model can write it.
     */
    internal val _uiState: MutableStateFlow<SharedPatientUiState> = MutableStateFlow(SharedPatientUiState(true, null, emptyList(), emptyList(), null))
    val uiState: StateFlow<SharedPatientUiState> = _uiState.asStateFlow()

    init {
        // viewModelScope cancels this work when the view model is cleared.
        viewModelScope.launch {
            SharedPatientViewModelInit(this@SharedPatientViewModel)
        }
    }
}
