package app.mapper

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.People
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.sync.MealFirestore

/** Lecture des repas de Firestore et écriture des préférences. */
object RdvMapper {

    /** L'icône de la ligne du partage familial des paramètres. */
    fun icon(): ImageVector = Icons.Filled.People

    /** Un repas de "users/{uid}/repas" ; Firestore rend les nombres en Long ou Double. */
    fun toNutritionSummary(id: String, data: Map<String, Any?>): MealFirestore = MealFirestore(
        id = id,
        nomRepas = data["nomRepas"] as? String ?: "",
        description = data["description"] as? String ?: "",
        carbGrams = (data["carbGrams"] as? Number)?.toDouble() ?: 0.0,
        gi = (data["gi"] as? Number)?.toInt() ?: 0,
        glycemicLoad = (data["glycemicLoad"] as? Number)?.toInt() ?: 0,
        proteins = (data["proteins"] as? Number)?.toDouble() ?: 0.0,
        fat = (data["fat"] as? Number)?.toDouble() ?: 0.0,
        calories = (data["calories"] as? Number)?.toDouble() ?: 0.0,
        timestamp = (data["timestamp"] as? Number)?.toLong() ?: 0L,
    )

    /**
     * Modifie les préférences de [store] avec [transform], une fonction suspendue compilée
     * (préférences, continuation).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun edit(store: DataStore<Preferences>, transform: Function2<Any?, Any?, Any?>): Preferences =
        store.edit(transform as suspend (MutablePreferences) -> Unit)
}
