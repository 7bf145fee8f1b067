/*
 * Holds the dashboard state in one MutableStateFlow, which the init block feeds from several
 * coroutines that each run on their own. These cover the cloud reload, the restore-then-load
 * sequence, statistics, connectivity with pending operations, backup sync, settings, and a single
 * heartbeat. Most collectors change only their own fields through update. The statistics collector
 * instead replaces the whole value with a copy of the current state. Screens read uiState, and job
 * files reach the same flow through mutableUiState.
 */
package app.viewmodel

import android.util.Log
import app.model.UserRole
import app.speech.NetworkMonitor
import app.sync.AuthRepository
import app.sync.BackupRepository
import app.sync.DataSharingRepository
import app.sync.GlucoseRepository
import app.sync.GlucoseUnit
import app.sync.MedicamentBackup
import app.sync.PatientSync
import app.sync.RendezVousSync
import app.sync.SettingsStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branerex.data.dao.PendingOperationDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DataSharingViewModel(
    internal val patientRepository: PatientSync,
    internal val glucoseRepository: GlucoseRepository,
    internal val rendezVousRepository: RendezVousSync,
    internal val medicamentRepository: MedicamentBackup,
    internal val authRepository: AuthRepository,
    private val connectivityObserver: NetworkMonitor,
    internal val cloudBackupRepository: BackupRepository,
    internal val preferencesRepository: SettingsStore,
    internal val pendingOperationDao: PendingOperationDao?,
    internal val dataSharingRepository: DataSharingRepository
) : ViewModel() {

    /**
     * Arguments are positional, so their order must match DashboardUiState's constructor
     * parameters exactly.
     */
    internal val _uiState = MutableStateFlow(
        DashboardUiState(
            0, 0, 0.0, 0, 0, 0, 0, emptyList(), emptyList(), false, true, 0, null,
            UserRole.PATIENT, false, GlucoseUnit.MG_DL, false
        )
    )
    val uiState: StateFlow<DashboardUiState> = _uiState.asStateFlow()

    /** The job files (loadDashboardRole) name the state holder so. */
    @JvmField val mutableUiState = _uiState

    init {
        // reload launches its own coroutine, so this outer coroutine ends at once.
        viewModelScope.launch {
            reload()
        }
        
        // These steps run in sequence in one coroutine, so the role and statistics load only after
        // the restore check finishes.
        viewModelScope.launch {
            // 2. Restauration depuis le cloud (appareil vide), rôle et statistiques du tableau de bord
            AutoRestoreCheck(this@DataSharingViewModel).run()
            loadDashboardRole(this@DataSharingViewModel)
            loadDashboardStats()
        }
        
        // 3. Charger les statistiques
        viewModelScope.launch {
            // combine waits until all three flows have emitted once, then recomputes whenever any
            // of them emits again.
            combine(
                patientRepository.getAllPatients(),
                glucoseRepository.getAllReadings(),
                rendezVousRepository.getAllRendezVous()
            ) { patients, readings, rdvs ->
                val patientsTotal = patients.size
                val rdvTotal = rdvs.size
                // Pending counts every appointment for which estPasse() is false.
                val rdvEnAttente = rdvs.filter { !it.estPasse() }.size
                // Both bounds are strict: readings of 65, 70, 180 and 200 give one hypo and one
                // hyper alert, two in total.
                val alertesHypo = readings.filter { it.valeur < 70.0 }.size
                val alertesHyper = readings.filter { it.valeur > 180.0 }.size
                
                val rdvAujourdhui = rdvs.filter { rdv -> 
                    rdv.estAujourdhui()
                }.size
                
                // Fields outside the statistics are copied from the state as it is when this
                // lambda runs, and collect assigns the result whole.
                _uiState.value.copy(
                    isLoading = false,
                    totalPatients = patientsTotal,
                    totalReadings = readings.size,
                    moyenneGlycemie = 0.0,
                    alertesGlycemie = alertesHypo + alertesHyper,
                    rdvAujourdhui = rdvAujourdhui,
                    rdvEnAttente = rdvEnAttente,
                    totalRdv = rdvTotal,
                    glucoseUnit = sharedUiState.value?.glucoseUnit ?: GlucoseUnit.MG_DL,
                    isOnline = _uiState.value.isOnline,
                    isSyncing = _uiState.value.isSyncing,
                    pendingSyncCount = _uiState.value.pendingSyncCount,
                    medecins = _uiState.value.medecins,
                    patients = _uiState.value.patients,
                    userRole = _uiState.value.userRole,
                    isMedecinDemoMode = _uiState.value.isMedecinDemoMode
                )
            }.collect { stats -> _uiState.value = stats }
        }

        // 4. Observer connectivité
        viewModelScope.launch {
            // Without a DAO this coroutine returns, so neither connectivity nor the pending count
            // is tracked.
            val dao = pendingOperationDao ?: return@launch
            combine(
                connectivityObserver.isOnline,
                dao.getPendingCount()
            ) { isOnline, pendingCount ->
                Pair(isOnline, pendingCount)
            }.collect { (isOnline, pendingCount) ->
                _uiState.update { 
                    it.copy(isOnline = isOnline, pendingSyncCount = pendingCount)
                }
            }
        }

        // 5. État de Sync Cloud
        viewModelScope.launch {
            // Only the isSyncing flag is taken from the backup repository's state.
            cloudBackupRepository.uiState.collect { backupState ->
                _uiState.update { it.copy(isSyncing = backupState.isSyncing) }
            }
        }

        // 6. Mode Médecin Démo
        viewModelScope.launch {
            preferencesRepository.setting.collect { settings ->
                _uiState.update { it.copy(isMedecinDemoMode = settings.isDemoMode) }
            }
        }

        // Unité de glycémie et affichage de l'accueil (l'accueil montré tant qu'il n'a pas été vu)
        viewModelScope.launch { preferencesRepository.glucoseUnit.collect(SettingsStateUpdater(this@DataSharingViewModel, 1)) }
        // Both settings flows feed SettingsStateUpdater objects bound to this ViewModel, told
        // apart by their second argument.
        viewModelScope.launch { preferencesRepository.onboardingDashboardSeen.collect(SettingsStateUpdater(this@DataSharingViewModel, 2)) }

        // 7. Heartbeat
        viewModelScope.launch {
            // The heartbeat is sent once, at creation, and only when a session exists.
            if (authRepository.isLoggedIn()) {
                authRepository.sendHeartbeat()
            }
        }
    }

    /**
     * Starts as null and drops its upstream five seconds after the last subscriber leaves; while
     * it is null, the statistics use MG_DL.
     */
    val sharedUiState = preferencesRepository.settingFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Shows loading while it runs and clears the flag on success, on an exception, and when no one
     * is logged in; only a logged-in user changes role and patients.
     */
    fun reload() {
        viewModelScope.launch {
            _uiState.update { state -> state.copy(isLoading = true) }
            try {
                if (authRepository.isLoggedIn()) {
                    // A failed cloud fetch becomes an empty list, which replaces any patients
                    // already held.
                    val cloudPatients = authRepository.getPatientsFromCloud().getOrNull() ?: emptyList()
                    val role = authRepository.getUserRole() ?: UserRole.PATIENT
                    _uiState.update { it.copy(userRole = role, patients = cloudPatients) }
                }
                _uiState.update { it.copy(isLoading = false) }
            } catch (e: Exception) {
                // The exception is logged and swallowed, so callers never see it.
                Log.e("DashboardViewModel", "Erreur chargement données : ${e.message}")
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }
}
