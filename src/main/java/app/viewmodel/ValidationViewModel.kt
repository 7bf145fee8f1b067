package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.AuthRepository
import app.sync.DoctorRepository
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

    val mutableUiState = MutableStateFlow(SettingsState(emptyList(), true, false, null))
    val uiState: StateFlow<SettingsState> = mutableUiState.asStateFlow()

    /**
     * Two separate coroutines, so role loading and patient observation do not wait on each other;
     * both are cancelled with viewModelScope.
     */
    init {
        viewModelScope.launch {
            UserRoleLoadCoroutine(this@ValidationViewModel).load()
        }
        viewModelScope.launch {
            ObservePatientsJob(this@ValidationViewModel).observe()
        }
    }
}
