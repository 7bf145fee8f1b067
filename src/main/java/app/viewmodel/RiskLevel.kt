package app.viewmodel

/** Le niveau de risque glycémique de la prévision, du plus faible au plus grave. */
enum class RiskLevel(val label: String) {
    LOW("Faible"),
    MODERATE("Modéré"),
    HIGH("Élevé"),
    VERY_HIGH("Très élevé"),
    CRITICAL("Critique")
}
