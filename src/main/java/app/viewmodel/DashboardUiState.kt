package app.viewmodel

import app.model.UserProfile
import app.model.UserRole
import app.sync.GlucoseUnit

/**
 * No field has a default, so every constructor call must supply all seventeen values. Entries in
 * recentPatients may be null.
 */
public data class DashboardUiState(
    val totalPatients: Int,
    val linkedDoctors: Int,
    val avgGlucose: Double,
    val todayRendezVous: Int,
    val todayConfirmed: Int,
    val pendingConfirmations: Int,
    val upcomingMedicaments: Int,
    val upcomingRendezVous: List<RendezVousPatientItem>,
    val recentPatients: List<Any?>,
    val isLoading: Boolean,
    val isOnline: Boolean,
    val pendingSyncCount: Int,
    val error: String?,
    val userRole: UserRole,
    val roleLoaded: Boolean,
    val glucoseUnit: GlucoseUnit,
    val showOnboarding: Boolean,
    // Compteurs de la vue d'ensemble, calculés en direct depuis la base locale.
    val totalReadings: Int = 0,
    val moyenneGlycemie: Double = 0.0,
    val alertesGlycemie: Int = 0,
    val rdvAujourdhui: Int = 0,
    val rdvEnAttente: Int = 0,
    val totalRdv: Int = 0,
    val isSyncing: Boolean = false,
    val medecins: List<UserProfile> = emptyList(),
    val patients: List<UserProfile> = emptyList(),
    val isMedecinDemoMode: Boolean = false
) {
    /** The dashboard's second stat card (Rendez-vous): today's appointments. */
    val secondStatCount: Int get() = todayRendezVous
    val medicationCount: Int get() = upcomingMedicaments
}
