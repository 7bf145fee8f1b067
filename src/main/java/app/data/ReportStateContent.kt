package app.data

/**
 * Le résumé d'un repas dans un rapport : son score sur 100, ses calories et nutriments (g), son
 * index glycémique et sa catégorie ("bas", "moyen", "eleve"), les glycémies avant et après (mg/dL),
 * le commentaire et les conseils.
 */
data class ReportStateContent(
    val score: Int,
    val calories: Int,
    val glucides: Double,
    val proteines: Double,
    val lipides: Double,
    val fibres: Double,
    val indexGlycemique: Int,
    val categorieIg: String,
    val glycemieAvant: Double?,
    val glycemieApres: Double?,
    val commentaire: String,
    val conseils: List<String>
)
