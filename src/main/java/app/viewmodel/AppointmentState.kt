package app.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Appointment
import app.model.UserRole
import app.sync.ConversationFlows
import app.sync.DataSharingRepository
import app.sync.FirestoreCollectionSource
import app.sync.PatientSync
import app.sync.RendezVousSync
import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.RendezVousAvecPatient
import com.branerex.data.entity.RendezVousEntity
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import com.branerex.data.entity.TypeRendezVous
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import sync.AuthRepository

/** Le filtre de la liste des rendez-vous. */
enum class RdvFilter { TOUS, A_VENIR, PASSES }

/** Un patient qu'on peut choisir pour un rendez-vous, avec son compte cloud quand il en a un. */
data class PatientOption(
    val patientId: Long,
    val nom: String,
    val uid: String?
) {
    val id: Long get() = patientId
    val firestoreUid: String? get() = uid
}

/**
 * Les rendez-vous (FeatureServiceProvider id 21) : ceux de la base locale avec leur patient, les
 * demandes de rendez-vous du cloud (le patient les envoie, le médecin les accepte ou les refuse),
 * le formulaire d'ajout d'un rendez-vous local et celui de la demande à un médecin. Le corps des
 * tâches est dans ConfirmAppointment, RendezVousDeleter, RdvRequestDeleter, CalendarAddMedecin,
 * SaveAppointment et LoadListContinuation.
 */
class AppointmentState(
    val context: Context,
    savedStateHandle: SavedStateHandle,
    val rendezVousSync: RendezVousSync,
    val patientSync: PatientSync,
    val authRepository: AuthRepository,
    val dataSharingRepository: DataSharingRepository,
    val conversationFlows: ConversationFlows,
    val firestoreSource: FirestoreCollectionSource
) : ViewModel() {
    /** The patient the screen is opened for; null for every patient. */
    val patientId: Long? = savedStateHandle.get<Long>("patientId")?.takeIf { it > 0 }

    val uiState = MutableStateFlow(
        RendezVousUiState(
            emptyList(), emptyList(), emptyList(), emptyList(), RdvFilter.TOUS, true, null, false, false,
            false, false, patientId, false, emptyList()
        )
    )

    /** Le formulaire de demande de rendez-vous à un médecin. */
    val bookState = MutableStateFlow(BookAppointmentState())

    /** Le formulaire d'ajout d'un rendez-vous local. */
    val addState = MutableStateFlow(AddRendezVousState(selectedPatientId = patientId ?: 0L))

    /** Les rendez-vous locaux, avec leur patient, selon le filtre. */
    val localRendezVous = MutableStateFlow<List<RendezVousAvecPatient>>(emptyList())

    // The job files and screens name the same state holders under several names.
    val mutableUiState get() = uiState
    val rendezVousState get() = uiState
    val state get() = bookState
    val appointmentState get() = bookState
    val appointmentForm get() = bookState
    val reminderForm get() = addState

    private var requestsJob: Job? = null

    init {
        refresh()
        // Ouvert par l'éditeur sur un rendez-vous (rendezvous/edit?rdvId=N), le formulaire le tient.
        savedStateHandle.get<Long>("rdvId")?.let { edit(it) }
    }

    /** Recharge tout : rôle, patients, rendez-vous locaux, médecins, et suit les demandes du cloud. */
    fun refresh() {
        viewModelScope.launch { reload() }
        if (requestsJob == null) {
            requestsJob = viewModelScope.launch {
                try {
                    conversationFlows.appointmentRequests.collect { requests ->
                        uiState.update { s ->
                            s.copy(
                                appointmentRequests = requests.filter { it.status == "EN_ATTENTE" },
                                rendezVous = requests.filter { it.status != "EN_ATTENTE" }.sortedBy { it.date },
                                patientRendezVous = requests.sortedByDescending { it.date }
                            )
                        }
                    }
                } catch (e: Exception) {
                    uiState.update { it.copy(error = e.message) }
                }
            }
        }
    }

    /** Rôle, patients proposés et rendez-vous locaux, puis la liste des médecins. */
    suspend fun reload() {
        uiState.update { it.copy(isLoading = true) }
        try {
            val isMedecin = runCatching { authRepository.getUserRole() == UserRole.MEDECIN }.getOrDefault(false)
            val patients = patientSync.getAllPatientsList()
            // Les patients liés dans le cloud donnent leur compte aux patients locaux de même nom.
            val linked = if (isMedecin) runCatching { dataSharingRepository.getLinkedPatients() }.getOrDefault(emptyList()) else emptyList()
            val options = patients.map { p ->
                PatientOption(p.id, p.nomComplet, linked.firstOrNull { it.patientNom.equals(p.nomComplet, ignoreCase = true) }?.patientUid)
            } + linked.filter { l -> patients.none { it.nomComplet.equals(l.patientNom, ignoreCase = true) } }
                // Un patient qui partage ses données sans fiche locale : sa fiche est faite à l'enregistrement.
                .mapIndexed { i, l -> PatientOption(-(i + 1L), l.patientNom, l.patientUid) }
            uiState.update { it.copy(isMedecin = isMedecin, patientOptions = options) }
            loadLocal()
            runCatching { loadList() }.onFailure { Log.w("RendezVousVM", "medecins load failed", it) }
            uiState.update { it.copy(isLoading = false) }
        } catch (e: Exception) {
            uiState.update { it.copy(isLoading = false, error = e.message) }
        }
    }

    private suspend fun loadLocal() {
        val dao = rendezVousSync.rendezVousDao
        val from = LocalDateTime.of(1970, 1, 1, 0, 0)
        val all = dao.getUpcomingRendezVous(from, Int.MAX_VALUE)
            .filter { patientId == null || it.rendezVous.patientId == patientId }
        val now = LocalDateTime.now()
        localRendezVous.value = when (uiState.value.filter) {
            RdvFilter.TOUS -> all
            RdvFilter.A_VENIR -> all.filter { !it.rendezVous.dateHeure.isBefore(now) }
            RdvFilter.PASSES -> all.filter { it.rendezVous.dateHeure.isBefore(now) }.reversed()
        }
    }

    fun setFilter(filter: RdvFilter) {
        uiState.update { it.copy(filter = filter) }
        viewModelScope.launch { loadLocal() }
    }

    // ── Formulaire d'ajout d'un rendez-vous local ──

    /** Change le champ [field] du formulaire d'ajout ; un nom inconnu ne change rien. */
    fun set(value: Any?, field: String) {
        addState.update {
            when (field) {
                "date" -> it.copy(date = value as LocalDate)
                "heure" -> it.copy(heure = value as LocalTime)
                "titre" -> it.copy(titre = value as String)
                "duree" -> it.copy(duree = value as Int)
                "lieu" -> it.copy(lieu = value as String)
                "notes" -> it.copy(notes = value as String)
                "patientId" -> it.copy(selectedPatientId = value as Long)
                "type" -> it.copy(type = value as? TypeRendezVous ?: TypeRendezVous.CONSULTATION)
                else -> it
            }
        }
    }

    fun setField(value: Any?, field: String) = set(value, field)

    fun updateField(value: Any?, field: String) = set(value, field)

    fun showAddDialog(show: Boolean) {
        uiState.update { it.copy(showAddDialog = show) }
        if (!show) addState.value = AddRendezVousState(selectedPatientId = patientId ?: 0L)
    }

    fun showBookDialog(show: Boolean) {
        uiState.update { it.copy(showBookDialog = show) }
        if (!show) bookState.value = BookAppointmentState()
    }

    /** Enregistre le rendez-vous du formulaire d'ajout (patient et titre obligatoires). */
    fun save() {
        viewModelScope.launch {
            val form = addState.value
            if (form.selectedPatientId == 0L || form.titre.isBlank()) {
                addState.update { it.copy(error = "Patient et titre sont obligatoires") }
                return@launch
            }
            try {
                val entity = (editing ?: RendezVousEntity(patientId = 0L, titre = "", dateHeure = LocalDateTime.now())).copy(
                    patientId = if (form.selectedPatientId > 0L) form.selectedPatientId else localPatient(form.selectedPatientId),
                    titre = form.titre.trim(),
                    dateHeure = LocalDateTime.of(form.date, form.heure),
                    dureeMinutes = form.duree,
                    type = form.type,
                    lieu = form.lieu.trim(),
                    notes = form.notes.trim(),
                    lastModified = System.currentTimeMillis()
                )
                val id = if (entity.id != 0L) entity.id.also { rendezVousSync.rendezVousDao.updateRendezVous(entity) }
                else rendezVousSync.rendezVousDao.insertRendezVous(entity)
                // La copie dans le cloud du patient est faite au mieux ; un échec est seulement noté.
                val uid = uiState.value.patientOptions.firstOrNull { it.patientId == entity.patientId }?.uid
                if (!uid.isNullOrBlank()) {
                    firestoreSource.updateField(uid, id.toString(), "titre", entity.titre)
                        .onFailure { Log.e("RendezVousVM", "Failed to sync RDV to Firestore", it) }
                }
                uiState.update { it.copy(showAddDialog = false, addSuccess = true) }
                addState.value = AddRendezVousState(selectedPatientId = patientId ?: 0L)
                editing = null
            } catch (e: Exception) {
                addState.update { it.copy(error = e.message) }
            }
        }
    }

    /** Le rendez-vous local ouvert dans l'éditeur : l'enregistrer le met à jour. */
    private var editing: RendezVousEntity? = null

    /** Remplit le formulaire de l'éditeur avec le rendez-vous [rdvId]. */
    fun edit(rdvId: Long) {
        viewModelScope.launch {
            val rdv = rendezVousSync.rendezVousDao.getRendezVousById(rdvId) ?: return@launch
            editing = rdv
            addState.value = AddRendezVousState(
                rdv.patientId, rdv.titre, rdv.dateHeure.toLocalDate(), rdv.dateHeure.toLocalTime(), rdv.dureeMinutes, rdv.type, rdv.lieu, rdv.notes
            )
        }
    }

    /** La fiche locale du patient partagé [optionId], faite de son nom. */
    private suspend fun localPatient(optionId: Long): Long {
        val nom = uiState.value.patientOptions.first { it.patientId == optionId }.nom.trim()
        val patient = PatientEntity(
            nom = nom.substringAfter(' ', nom), prenom = nom.substringBefore(' ', ""), dateNaissance = LocalDate.now(),
            sexe = Sexe.AUTRE, typeDiabete = TypeDiabete.entries.first()
        )
        val id = patientSync.patientDao.insertPatient(patient)
        uiState.update { s ->
            s.copy(patientOptions = s.patientOptions.map { if (it.patientId == optionId) it.copy(patientId = id) else it })
        }
        return id
    }

    fun onAddHandled() {
        uiState.update { it.copy(addSuccess = false) }
        viewModelScope.launch { loadLocal() }
    }

    fun onBookHandled() = uiState.update { it.copy(bookSuccess = false) }

    /** Confirme (ou annule la confirmation d') un rendez-vous local. */
    fun confirm(rendezVous: RendezVousEntity) {
        viewModelScope.launch { confirmAppointment(rendezVous) }
    }

    fun delete(rendezVous: RendezVousEntity) {
        viewModelScope.launch { deleteRendezVousWithSync(this@AppointmentState, rendezVous) }
    }

    // ── Demandes de rendez-vous (cloud) ──

    /** Envoie la demande du formulaire au médecin choisi. */
    fun book() {
        viewModelScope.launch {
            val form = bookState.value
            if (form.selectedMedecinUid.isBlank() || form.motif.isBlank()) {
                bookState.update { it.copy(error = "Médecin et motif sont obligatoires") }
                return@launch
            }
            bookState.update { it.copy(error = null, isSubmitting = true) }
            try {
                conversationFlows.saveAppointment(
                    doctorUid = form.selectedMedecinUid,
                    doctorName = form.selectedMedecinNom,
                    dateTime = LocalDateTime.of(form.date, form.heure).toString(),
                    duration = form.duree,
                    motif = form.motif.trim(),
                    type = form.type
                )
                uiState.update { it.copy(showBookDialog = false, bookSuccess = true) }
                bookState.value = BookAppointmentState()
            } catch (e: Exception) {
                bookState.update { it.copy(error = e.message, isSubmitting = false) }
            }
        }
    }

    /** Le médecin accepte (avec sa réponse) ou refuse la demande [requestId]. */
    suspend fun handleRequestCallback(requestId: String, accept: Boolean, response: String) {
        if (accept) {
            CalendarAddMedecin(this, requestId, response).run()
        } else {
            try {
                conversationFlows.firestore.collection("rdv_requests").document(requestId)
                    .update("status", "REFUSEE", "response", response).await()
                refresh()
            } catch (e: Exception) {
                uiState.update { it.copy(error = e.message) }
            }
        }
    }

    /** Supprime la demande [requestId] ; [reason] n'est pas gardée. */
    suspend fun deleteRdvRequest(requestId: String, reason: String = "") {
        RdvRequestDeleter(this, requestId).delete()
    }

    fun accept(request: Appointment) {
        viewModelScope.launch { handleRequestCallback(request.id, true, "") }
    }

    fun decline(request: Appointment) {
        viewModelScope.launch { handleRequestCallback(request.id, false, "") }
    }

    fun cancel(request: Appointment) {
        viewModelScope.launch { deleteRdvRequest(request.id) }
    }

    fun clearError() = uiState.update { it.copy(error = null) }

    companion object {
        /** L'heure d'une demande, en millisecondes, depuis son dateTime ISO-8601 local. */
        fun epochMillis(dateTime: LocalDateTime): Long = dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }
}
