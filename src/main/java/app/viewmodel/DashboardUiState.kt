/*
 * Holds the dashboard's state as an immutable data class: counts, upcoming appointments, loading,
 * sync and role flags, plus overview counters that default to zero or empty. Two computed
 * properties expose today's appointments and upcoming medications under the names the stat cards
 * read. A static copy helper rebuilds the state from a mask. For each of the first seventeen
 * fields, a set bit keeps the old value and a clear bit takes the argument. Fields after
 * showOnboarding are always carried over from the source.
 */
package app.viewmodel

import app.model.UserProfile
import app.model.UserRole
import app.sync.GlucoseUnit

/**
 * The seventeen fields without defaults must be passed on construction; the ten trailing ones
 * default to zero, false or empty lists.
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
    /**
     * Recomputed from upcomingMedicaments on every read, so it never drifts from it.
     */
    val medicationCount: Int get() = upcomingMedicaments

    companion object {
        /** copy with the fields whose bit is set in [mask] kept from [s], as the Java collectors (SettingsStateUpdater) pass it. */
        @JvmStatic
        fun `copy$default`(
            s: DashboardUiState, totalPatients: Int, linkedDoctors: Int, avgGlucose: Double, todayRendezVous: Int,
            todayConfirmed: Int, pendingConfirmations: Int, upcomingMedicaments: Int,
            upcomingRendezVous: List<RendezVousPatientItem>?, recentPatients: List<Any?>?, isLoading: Boolean,
            isOnline: Boolean, pendingSyncCount: Int, error: String?, userRole: UserRole?, roleLoaded: Boolean,
            glucoseUnit: GlucoseUnit?, showOnboarding: Boolean, mask: Int,
        ): DashboardUiState {
            // Bit n stands for the n-th parameter after s, counting from 0. For example, mask 9
            // (binary 1001) keeps totalPatients and todayRendezVous from s and takes the rest from
            // the arguments.
            fun kept(bit: Int) = mask and (1 shl bit) != 0
            // Nullable list, role and unit arguments are asserted non-null only when their bit is
            // clear. A caller may pass null for a kept field, but a null for a cleared one throws
            // NullPointerException.
            return s.copy(
                totalPatients = if (kept(0)) s.totalPatients else totalPatients,
                linkedDoctors = if (kept(1)) s.linkedDoctors else linkedDoctors,
                avgGlucose = if (kept(2)) s.avgGlucose else avgGlucose,
                todayRendezVous = if (kept(3)) s.todayRendezVous else todayRendezVous,
                todayConfirmed = if (kept(4)) s.todayConfirmed else todayConfirmed,
                pendingConfirmations = if (kept(5)) s.pendingConfirmations else pendingConfirmations,
                upcomingMedicaments = if (kept(6)) s.upcomingMedicaments else upcomingMedicaments,
                upcomingRendezVous = if (kept(7)) s.upcomingRendezVous else upcomingRendezVous!!,
                recentPatients = if (kept(8)) s.recentPatients else recentPatients!!,
                isLoading = if (kept(9)) s.isLoading else isLoading,
                isOnline = if (kept(10)) s.isOnline else isOnline,
                pendingSyncCount = if (kept(11)) s.pendingSyncCount else pendingSyncCount,
                error = if (kept(12)) s.error else error,
                userRole = if (kept(13)) s.userRole else userRole!!,
                roleLoaded = if (kept(14)) s.roleLoaded else roleLoaded,
                glucoseUnit = if (kept(15)) s.glucoseUnit else glucoseUnit!!,
                showOnboarding = if (kept(16)) s.showOnboarding else showOnboarding,
            )
        }
    }
}
