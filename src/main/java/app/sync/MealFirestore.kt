package app.sync

/**
 * Un repas enregistré dans Firestore, document de "users/{uid}/repas" : son nom, sa description et
 * ses valeurs nutritionnelles et la glycémie avant et après, à l'heure du repas (timestamp, en millisecondes). Les valeurs par
 * défaut permettent la lecture par toObject.
 */
data class MealFirestore(
    val id: String = "",
    val nomRepas: String = "",
    val description: String = "",
    val carbGrams: Double = 0.0,
    val gi: Int = 0,
    val glycemicLoad: Int = 0,
    val proteins: Double = 0.0,
    val fat: Double = 0.0,
    val calories: Double = 0.0,
    val fibres: Double = 0.0,
    val sucres: Double = 0.0,
    val glycemieAvant: Double? = null,
    val glycemieApres: Double? = null,
    val timestamp: Long = 0L,
) {
    /** Le repas tel que l'écran des repas le liste. */
    fun toMeal() = app.viewmodel.Meal(
        id, app.viewmodel.MealAnalysis(nomRepas, description, carbGrams, gi, glycemicLoad, proteins, fat, calories, fibres, sucres),
        glycemieAvant, glycemieApres, timestamp
    )
}
