package app.viewmodel

/**
 * Only the glycemia fields are nullable; all others always hold values.
 */
data class PedometerUiState(
    val steps:           Int,
    val dailyGoal:       Int,
    val caloriesBurned:  Double,
    val distanceKm:      Double,
    val isTracking:      Boolean,
    val sensorAvailable: Boolean,
    // Glycémie moyenne
    val avgGlycemie:     Double?,
    // Impact glycémique des pas
    val glycemieImpact:  String?
) {
    /** Les noms sous lesquels l'anneau des pas lit l'état. */
    val stepCount: Int get() = steps
    val stepGoal: Int get() = dailyGoal
}
