/*
 * A ViewModel that keeps one MutableStateFlow of PredictiveUiState. reload takes up to 14 days of
 * readings, fits a least-squares line through them and extends it hourly for 6 hours, which gives
 * the trend text, risk level and alerts. reload runs at construction and again on demand. analyze
 * sends the patient's readings and HbA1c values to the assistant and stores its text, which
 * dismissAnalysis clears. Both launch in viewModelScope and, on failure, drop their busy flag and
 * put the exception message in error.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.AnalysisRepository
import app.sync.GlucoseRepository
import app.sync.PatientSync
import com.branerex.data.entity.LectureGlucoseEntity
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * La prévision glycémique (FeatureServiceProvider id 19) : les lectures des derniers jours du
 * patient (patientId de la route), leur tendance prolongée sur les prochaines heures, le niveau de
 * risque et les alertes qui en découlent, et l'analyse de l'assistant sur demande.
 */
class MealRepository(
    savedStateHandle: SavedStateHandle,
    val glucoseRepository: GlucoseRepository,
    val patientSync: PatientSync,
    val analysisRepository: AnalysisRepository
) : ViewModel() {
    /**
     * 0L when the route has no patientId; reload and analyze then fall back to the user's own
     * patient record.
     */
    val patientId: Long = savedStateHandle.get<Long>("patientId") ?: 0L

    val state = MutableStateFlow(
        PredictiveUiState(true, emptyList(), emptyList(), null, null, null, "", null, false, RiskLevel.LOW, emptyList(), null)
    )

    // The screens name the same state holder so too.
    val uiState get() = state
    val _uiState get() = state

    init {
        reload()
    }

    /** Recharge les lectures et recalcule la prévision. */
    fun reload() {
        viewModelScope.launch {
            // Clears the previous error so that a successful reload stops showing it.
            state.update { it.copy(isLoading = true, error = null) }
            try {
                // The patient is resolved again on every reload. With no route id and no own
                // patient, the id is 0.
                val id = if (patientId > 0L) patientId else patientSync.getOwnPatient()?.id ?: 0L
                val now = LocalDateTime.now()
                // Keeps only readings from the last 14 days, oldest first, for the fit and the
                // chart.
                val readings = glucoseRepository.getReadings(id)
                    .filter { it.dateHeure.isAfter(now.minusDays(HISTORY_DAYS)) }
                    .sortedBy { it.dateHeure }
                // La valeur actuelle est la dernière lecture (mg/dL), non l'HbA1c estimée (%).
                val current = glucoseRepository.getLatestReading(id)?.valeur
                val forecast = forecast(readings, now)
                // Historical x values are hours relative to now, so past readings sit at negative
                // x (3 h ago is -3.0). Forecast points use 1..6.
                state.update {
                    it.copy(
                        isLoading = false,
                        historicalPoints = readings.map { r -> PredictivePoint(hoursFrom(now, r.dateHeure), r.valeur, false, 1f) },
                        predictedPoints = forecast.points,
                        currentValue = current,
                        predictedMin = forecast.points.minOfOrNull { p -> p.value },
                        predictedMax = forecast.points.maxOfOrNull { p -> p.value },
                        trendDescription = forecast.trend,
                        riskLevel = forecast.risk,
                        alerts = forecast.alerts
                    )
                }
            } catch (e: Exception) {
                // On failure loading stops and the message shows; the previous points stay.
                state.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    /** Demande à l'assistant une analyse des lectures du patient. */
    fun analyze() {
        viewModelScope.launch {
            state.update { it.copy(isAnalyzing = true) }
            try {
                val id = if (patientId > 0L) patientId else patientSync.getOwnPatient()?.id ?: 0L
                // error() throws, the catch below handles it, and « Patient non trouvé » lands in
                // error.
                val patient = patientSync.getPatientById(id) ?: error("Patient non trouvé")
                val text = analysisRepository.analyze(
                    patient, glucoseRepository.getReadings(id), glucoseRepository.getLatestHbA1c(id), glucoseRepository.estimateHbA1c(id)
                )
                state.update { it.copy(isAnalyzing = false, rollyAnalysis = text) }
            } catch (e: Exception) {
                state.update { it.copy(isAnalyzing = false, error = e.message) }
            }
        }
    }

    /**
     * Hides the assistant's text and changes nothing else.
     */
    fun dismissAnalysis() = state.update { it.copy(rollyAnalysis = null) }

    /** La prévision : points des prochaines heures, tendance, risque et alertes. */
    class Forecast(val points: List<PredictivePoint>, val trend: String, val risk: RiskLevel, val alerts: List<String>)

    companion object {
        /**
         * Size of the reading window fed to the fit.
         */
        const val HISTORY_DAYS = 14L
        /**
         * Number of hourly forecast points; the alert texts quote it too.
         */
        const val HORIZON_HOURS = 6

        /**
         * Signed hours to the minute: 90 minutes before now gives -1.5.
         */
        private fun hoursFrom(now: LocalDateTime, t: LocalDateTime): Float =
            Duration.between(now, t).toMinutes() / 60f

        /**
         * Prolonge la droite des moindres carrés des lectures (valeur selon l'heure) sur
         * [HORIZON_HOURS] heures, une valeur par heure. Il faut au moins 3 lectures ; la confiance
         * baisse d'un dixième par heure.
         */
        fun forecast(readings: List<LectureGlucoseEntity>, now: LocalDateTime): Forecast {
            // Fewer than 3 readings: no fit, no points, LOW risk and no alerts.
            if (readings.size < 3) {
                return Forecast(emptyList(), "Pas assez de lectures pour une prévision (minimum 3)", RiskLevel.LOW, emptyList())
            }
            val xs = readings.map { hoursFrom(now, it.dateHeure).toDouble() }
            val ys = readings.map { it.valeur }
            val mx = xs.average()
            val my = ys.average()
            val sxx = xs.sumOf { (it - mx) * (it - mx) }
            // Least-squares slope in mg/dL per hour. If sxx is 0, the slope is 0 and the forecast
            // stays flat at the mean. Example: 100, 110 and 120 at -2, -1 and 0 h give mx -1, my
            // 110, sxx 2, slope 10 and intercept 120.
            val slope = if (sxx == 0.0) 0.0 else xs.indices.sumOf { (xs[it] - mx) * (ys[it] - my) } / sxx
            val intercept = my - slope * mx
            // Hour h gets intercept + slope*h, clamped to 20..600. Its confidence is 1 - h/10,
            // from 0.9 down to 0.4. The example gives 130 up to 180.
            val points = (1..HORIZON_HOURS).map { h ->
                PredictivePoint(h.toFloat(), (intercept + slope * h).coerceIn(20.0, 600.0), true, (1f - h / 10f).coerceAtLeast(0.1f))
            }
            // Strict thresholds, checked in order. A slope of 10 is « Hausse rapide », exactly 5
            // is « Hausse légère », and -1..1 is Stable.
            val trend = when {
                slope > 5 -> "Hausse rapide (+${"%.0f".format(slope)} mg/dL par heure)"
                slope > 1 -> "Hausse légère (+${"%.1f".format(slope)} mg/dL par heure)"
                slope < -5 -> "Baisse rapide (${"%.0f".format(slope)} mg/dL par heure)"
                slope < -1 -> "Baisse légère (${"%.1f".format(slope)} mg/dL par heure)"
                else -> "Stable"
            }
            val min = points.minOf { it.value }
            val max = points.maxOf { it.value }
            // Bands are checked from critical down, so the worst one wins. The example's max of
            // 180 is not above 180, which makes it MODERATE.
            val risk = when {
                min < 54 || max > 300 -> RiskLevel.CRITICAL
                min < 70 || max > 250 -> RiskLevel.VERY_HIGH
                max > 180 -> RiskLevel.HIGH
                max > 140 -> RiskLevel.MODERATE
                else -> RiskLevel.LOW
            }
            val alerts = buildList {
                // Uses the same 70 and 180 limits as the bands; both alerts can appear together.
                if (min < 70) add("Risque d'hypoglycémie dans les ${HORIZON_HOURS} prochaines heures (jusqu'à ${"%.0f".format(min)} mg/dL)")
                if (max > 180) add("Risque d'hyperglycémie dans les ${HORIZON_HOURS} prochaines heures (jusqu'à ${"%.0f".format(max)} mg/dL)")
            }
            return Forecast(points, trend, risk, alerts)
        }
    }
}
