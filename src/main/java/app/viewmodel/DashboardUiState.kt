package app.viewmodel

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
    val showOnboarding: Boolean
)
