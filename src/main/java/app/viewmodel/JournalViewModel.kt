package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.GlucoseRepository
import app.sync.JournalRepository
import app.sync.getOwnPatient
import com.branerex.data.entity.Humeur
import com.branerex.data.entity.NiveauStress
import com.branerex.data.entity.QualiteSommeil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class JournalViewModel(
    savedStateHandle: SavedStateHandle,
    internal val journalRepository: JournalRepository,
    internal val glucoseRepository: GlucoseRepository
) : ViewModel() {

    /**
     * A missing, null, zero or negative patientId becomes 0, which turns off all loading below.
     */
    internal var patientId: Long = savedStateHandle.get<Long>("patientId")?.takeIf { it > 0 } ?: 0L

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
        // Sans patient sur la route (le tableau de bord), celui du compte connecté.
        viewModelScope.launch {
            if (patientId == 0L) patientId = glucoseRepository.cloudBackup.patientDao.getOwnPatient()?.id ?: 0L
            load()
        }
    }

    private fun load() {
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

    // Les saisies du formulaire du jour, sous les noms que le formulaire (EntryFormLambda) appelle.
    fun setHumeur(value: Humeur) = _uiState.update { it.copy(humeur = value) }
    fun setStress(value: NiveauStress) = _uiState.update { it.copy(niveauStress = value) }
    fun setSommeil(value: QualiteSommeil) = _uiState.update { it.copy(qualiteSommeil = value) }
    fun setHeuresSommeil(value: String) = _uiState.update { it.copy(heuresSommeil = value) }
    fun setActivitePhysique(value: Boolean) = _uiState.update { it.copy(activitePhysique = value) }
    fun setMinutesActivite(value: String) = _uiState.update { it.copy(minutesActivite = value) }
    fun setNotes(value: String) = _uiState.update { it.copy(notes = value) }

    /** Enregistre l'entrée du jour ; sans patient (entryId 0) rien n'est enregistré, et l'écran le dit. */
    fun saveEntry() {
        if (entryId <= 0L) _uiState.update { it.copy(error = "Aucun dossier patient : ajoutez le vôtre dans Mes patients") }
        else viewModelScope.launch { _uiState.update { it.copy(saveSuccess = false) }; saveJournalEntry(); _uiState.update { it.copy(isEditing = false) } }
    }

    /** Annule la saisie : le formulaire reprend ses valeurs de départ (l'entrée du jour, s'il y en a une). */
    fun cancelEditing() {
        _uiState.update {
            it.copy(humeur = Humeur.NEUTRE, niveauStress = NiveauStress.AUCUN, qualiteSommeil = QualiteSommeil.BONNE,
                heuresSommeil = "7.0", activitePhysique = false, minutesActivite = "0", notes = "", error = null, isEditing = false)
        }
        viewModelScope.launch { loadTodayEntry() }
    }

    /** Reprend l'entrée du jour dans le formulaire. */
    fun editEntry() = _uiState.update { it.copy(isEditing = true) }

    /** Supprime l'entrée du jour (la confirmation de showDeleteDialog) ; le formulaire du jour revient, vide. */
    fun deleteEntry() {
        val entry = _uiState.value.existingEntry ?: return
        viewModelScope.launch {
            journalRepository.remote.deleteEntry(entry)
            _uiState.update { it.copy(existingEntry = null, showDeleteDialog = false, saveSuccess = false) }
            cancelEditing()
            loadEntries()
        }
    }
}
