/*
 * Holds the summary screen state for the patient whose id is saved under "patientId". On creation
 * it collects that patient's glucose readings flow and calls loadPatientData on each emission, so
 * the summary reloads whenever the readings change. Deletion runs DeletePatientJob in the view
 * model scope. The screen reads mutableState through the read-only uiState.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.GlucoseRepository
import app.sync.MedicamentBackup
import app.sync.PatientSync
import app.sync.RendezVousSync
import com.branerex.data.entity.GlucoseStatistics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PatientSummaryViewModel(
    savedStateHandle: SavedStateHandle,
    val patientRepository: PatientSync,
    val glucoseRepository: GlucoseRepository,
    val medicamentRepository: MedicamentBackup,
    val rendezVousRepository: RendezVousSync
) : ViewModel() {

    /**
     * Starts not loading, with no patient, default glucose statistics and zero counts.
     */
    val mutableState = MutableStateFlow(
        PatientDetailUiState(
            isLoading = false,
            error = null,
            patient = null,
            glucoseStats = com.branerex.data.entity.GlucoseStatistics(),
            latestGlucose = null,
            activeMedicaments = 0,
            upcomingRendezVous = 0,
            deleteSuccess = false
        )
    )
    val uiState: StateFlow<PatientDetailUiState> = mutableState.asStateFlow()

    /**
     * If the key is missing this falls back to 0, and the readings flow is then queried for id 0.
     */
    val patientId: Long = savedStateHandle.get<Long>("patientId") ?: 0L

    init {
        viewModelScope.launch {
            // Le résumé suit les lectures du patient (le flux de la base) : chaque changement le recharge.
            glucoseRepository.glucoseDao.getLecturesByPatient(patientId).collect {
            loadPatientData(this@PatientSummaryViewModel)
            }
        }
    }

    /** Supprime le patient affiché ; deleteSuccess le dit à l'écran, qui se ferme. */
    fun deletePatient() {
        viewModelScope.launch { DeletePatientJob(this@PatientSummaryViewModel).run() }
    }
}
