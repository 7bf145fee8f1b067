package app.model

/** L'analyse d'un produit : les recommandations et les alternatives plus saines proposées. */
data class ProductAnalysis(
    val recommendations: List<String> = emptyList(),
    val alternatives: List<String> = emptyList()
)
