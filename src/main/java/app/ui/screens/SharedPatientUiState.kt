package app.ui.screens

import app.model.UserProfile

/**
 * Both lists hold Any, so readers must cast each element.
 */
data class SharedPatientUiState(val isLoading: Boolean, val patientProfile: UserProfile?, val glucoseData: List<Any>, val repasData: List<Any>, val error: String?) {
    /** Names the screen reads: the readings, the newest one, and the meal analyses. */
    val glucoseReadings: List<Any> get() = glucoseData
    val latestReading: Any? get() = glucoseData.firstOrNull()
    val mealAnalyses: List<Any> get() = repasData
}
