package app.sync

/**
 * Résultat d'une analyse : son libellé et les indicateurs (flags) relevés.
 */
data class AnalysisResult(
    val label: String,
    val flags: List<String> = emptyList()
)
