package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.MedicamentBackup
import app.sync.PatientSync
import com.branerex.data.entity.FrequencePrise
import com.branerex.data.entity.MedicamentEntity
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Médicaments d'un patient : la liste, le formulaire d'ajout ou de modification et les actions sur
 * chaque médicament (activer, supprimer). loadPatient (LoadPatientContinuation) charge le patient
 * et sa liste ; deleteMedicamentWithReload (MedicamentDeleter) supprime puis recharge.
 */
class MedicamentViewModel(
    savedStateHandle: SavedStateHandle,
    val medicamentBackup: MedicamentBackup,
    val patientSync: PatientSync
) : ViewModel() {

    /**
     * A missing "patientId" entry yields 0L, as in the other patient screens.
     */
    val patientId: Long = savedStateHandle.get<Long>("patientId") ?: 0L

    val mutableUiState = MutableStateFlow(MedicamentUiState())

    /** Same flow as mutableUiState: the screens collect it and the save job updates it. */
    val uiState: MutableStateFlow<MedicamentUiState> get() = mutableUiState

    /** Formulaire du dialogue d'ajout ou de modification. */
    val formState = MutableStateFlow(DashboardState())

    init {
        viewModelScope.launch { loadPatient() }
    }

    /**
     * Recharge la liste du patient ; filteredMedicaments suit le filtre courant.
     */
    suspend fun loadMedicaments() {
        val medicaments = medicamentBackup.medicamentDao.getMedicamentsByPatientList(patientId)
        mutableUiState.update { it.copy(medicaments = medicaments, isLoading = false) }
    }

    /** Relance le chargement du patient et de ses médicaments, et efface l'erreur affichée. */
    fun refresh() {
        formState.update { it.copy(error = null) }
        viewModelScope.launch { loadPatient() }
    }

    /** Ouvre le dialogue avec un formulaire vide, pour un nouveau médicament. */
    fun showAddDialog() {
        formState.value = DashboardState()
        mutableUiState.update { it.copy(showDialog = true, showAddDialog = true, addSuccess = false) }
    }

    /** Ferme le dialogue ; le formulaire repart vide. */
    fun dismissDialog() {
        mutableUiState.update { it.copy(showDialog = false, showAddDialog = false) }
        formState.value = DashboardState()
    }

    /** Efface les messages une fois montrés. */
    fun clearMessages() {
        mutableUiState.update { it.copy(message = null, operationResult = null, error = null) }
        formState.update { it.copy(message = null, error = null) }
    }

    /**
     * Met à jour un champ du formulaire par son nom : "nom", "dosage", "frequence", "heure",
     * "dateDebut", "dateFin" ou "notes". Un nom inconnu ne change rien.
     */
    fun updateField(value: Any?, field: String) {
        formState.update {
            when (field) {
                "nom" -> it.copy(nom = value as String)
                "dosage" -> it.copy(dosage = value as String)
                "frequence" -> if (value == null) it else it.copy(frequence = value as FrequencePrise)
                "heure" -> if (value == null) it else it.copy(time = value as LocalTime)
                "dateDebut" -> if (value == null) it else it.copy(dateDebut = value as LocalDate)
                "dateFin" -> it.copy(dateFin = value as LocalDate?)
                "notes" -> it.copy(notes = value as String)
                "rappelActive" -> it.copy(rappelActive = value as Boolean)
                else -> it
            }
        }
    }

    /** Ouvre le dialogue sur un médicament existant, pour le modifier. */
    fun increase(medicament: MedicamentEntity) {
        formState.value = DashboardState(
            medicamentId = medicament.id,
            nom = medicament.nom,
            dosage = medicament.dosage,
            frequence = medicament.frequence,
            time = medicament.heurePrise,
            dateDebut = medicament.dateDebut,
            dateFin = medicament.dateFin,
            notes = medicament.notes,
            rappelActive = medicament.rappelActive
        )
        mutableUiState.update { it.copy(showDialog = true) }
    }

    /** Active ou coupe les rappels du médicament (l'interrupteur « Rappels » de sa carte, MedicamentAction 1). */
    fun decrease(medicament: MedicamentEntity) = app.ui.screens.MedicamentAction(1, this, medicament)()

    /** Supprime le médicament puis recharge la liste (MedicamentAction 2). */
    fun delete(medicament: MedicamentEntity) = app.ui.screens.MedicamentAction(2, this, medicament)()

    suspend fun toggleActif(medicament: MedicamentEntity) {
        try {
            medicamentBackup.medicamentDao.updateActifStatus(medicament.id, !medicament.estActif)
            loadMedicaments()
            mutableUiState.update {
                it.copy(operationResult = if (medicament.estActif) "Médicament arrêté" else "Médicament réactivé")
            }
        } catch (e: Exception) {
            mutableUiState.update { it.copy(error = e.message) }
        }
    }

    suspend fun toggleRappel(medicament: MedicamentEntity) {
        try {
            medicamentBackup.medicamentDao.updateRappelStatus(medicament.id, !medicament.rappelActive)
            loadMedicaments()
        } catch (e: Exception) {
            mutableUiState.update { it.copy(error = e.message) }
        }
    }

    /**
     * Enregistre le formulaire : un nouveau médicament est inséré, un médicament ouvert par
     * increase est mis à jour. Le nom et le dosage sont obligatoires.
     */
    fun saveMedicament() {
        viewModelScope.launch {
            val form = formState.value
            if (form.nom.isBlank() || form.dosage.isBlank()) {
                formState.update { it.copy(error = "Nom et dosage sont obligatoires") }
                return@launch
            }
            if (form.medicamentId == null) {
                MedicamentSaver(this@MedicamentViewModel).save()
                mutableUiState.update { if (it.addSuccess) it.copy(showDialog = false, message = "Médicament ajouté") else it }
                return@launch
            }
            try {
                val dao = medicamentBackup.medicamentDao
                val existing = form.medicamentId?.let { dao.getMedicamentById(it) }
                if (existing == null) {
                    dao.insertMedicament(
                        MedicamentEntity(
                            patientId = patientId,
                            nom = form.nom.trim(),
                            dosage = form.dosage.trim(),
                            frequence = form.frequence,
                            heurePrise = form.time,
                            dateDebut = form.dateDebut,
                            dateFin = form.dateFin,
                            notes = form.notes.trim(),
                            rappelActive = form.rappelActive
                        )
                    )
                } else {
                    dao.updateMedicament(
                        existing.copy(
                            nom = form.nom.trim(),
                            dosage = form.dosage.trim(),
                            frequence = form.frequence,
                            heurePrise = form.time,
                            dateDebut = form.dateDebut,
                            dateFin = form.dateFin,
                            notes = form.notes.trim(),
                            rappelActive = form.rappelActive,
                            lastModified = System.currentTimeMillis()
                        )
                    )
                }
                mutableUiState.update {
                    it.copy(
                        showDialog = false,
                        showAddDialog = false,
                        addSuccess = true,
                        message = if (existing == null) "Médicament ajouté" else "Médicament modifié"
                    )
                }
                formState.value = DashboardState()
                loadMedicaments()
            } catch (e: Exception) {
                // The dialog stays open with the entered values.
                formState.update { it.copy(error = e.message) }
            }
        }
    }
}

/**
 * Formulaire d'un médicament. medicamentId null : nouveau médicament.
 */
data class DashboardState(
    val medicamentId: Long? = null,
    val nom: String = "",
    val dosage: String = "",
    val frequence: FrequencePrise = FrequencePrise.UNE_FOIS_PAR_JOUR,
    val time: LocalTime = LocalTime.of(8, 0),
    val dateDebut: LocalDate = LocalDate.now(),
    val dateFin: LocalDate? = null,
    val notes: String = "",
    val rappelActive: Boolean = true,
    val error: String? = null,
    val message: String? = null
)
