package app.sync

/**
 * Un repas enregistré dans Firestore, document de "users/{uid}/repas" : son nom, sa description et
 * ses valeurs nutritionnelles, à l'heure du repas (timestamp, en millisecondes). Les valeurs par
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
    val timestamp: Long = 0L,
)
