package app.viewmodel

import app.viewmodel.RiskLevel

/**
 * Immutable snapshot; change fields with copy so collectors see a new state.
 */
data class PredictiveUiState(
    val isLoading: Boolean,
    val historicalPoints: List<Any>,
    val predictedPoints: List<Any>,
    val currentValue: Double?,
    val predictedMin: Double?,
    val predictedMax: Double?,
    val trendDescription: String,
    val rollyAnalysis: String?,
    val isAnalyzing: Boolean,
    val riskLevel: RiskLevel,
    val alerts: List<Any>,
    val error: String?
) {
    /** Les noms sous lesquels la liste de la prédiction lit l'état (MultiplexLambda kind 10). */
    val predictions: List<Any> get() = predictedPoints
    val warning: String? get() = error
    val history: List<Any> get() = historicalPoints
}
