package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.GlucoseRepository
import app.sync.JournalRepository
import com.branerex.data.entity.Humeur
import com.branerex.data.entity.NiveauStress
import com.branerex.data.entity.QualiteSommeil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class JournalViewModel(
    savedStateHandle: SavedStateHandle,
    internal val journalRepository: JournalRepository,
    internal val glucoseRepository: GlucoseRepository
) : ViewModel() {

    /**
     * A missing, null, zero or negative patientId becomes 0, which turns off all loading below.
     */
    internal val patientId: Long = savedStateHandle.get<Long>("patientId")?.takeIf { it > 0 } ?: 0L

    internal val _uiState = MutableStateFlow(
        EntriesUiState(
            emptyList(), null, false, false, Humeur.NEUTRE, NiveauStress.AUCUN, QualiteSommeil.BONNE,
            "7.0", false, "0", "", null, null, false
        )
    )
    public val uiStateFlow: StateFlow<EntriesUiState> = _uiState.asStateFlow()

    // The job files and the screen's actions write the state under these names.
    val uiState get() = _uiState
    val mutableState get() = _uiState

    /** The patient the entries belong to, under the name the screen's save action checks. */
    val entryId: Long get() = patientId

    init {
        // With patientId 0 neither task starts, and the state keeps its initial values.
        if (patientId > 0) {
            viewModelScope.launch {
                loadEntries()
            }
            // This is a separate coroutine, so the today-entry load runs alongside the refresh
            // rather than after it.
            viewModelScope.launch {
                loadTodayEntry()
            }
        }
    }

    /** Relit les entrées du journal du patient. */
    suspend fun loadEntries() = entriesLoadJob(this)
}
