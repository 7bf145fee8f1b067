package app.viewmodel

import android.graphics.Bitmap

/** Le résultat de l'analyse d'un repas ; les valeurs nutritionnelles sont par portion. */
data class MealAnalysis(
    val nomRepas: String,
    val description: String = "",
    val carbGrams: Double = 0.0,
    val gi: Int = 0,
    val glycemicLoad: Int = 0,
    val proteins: Double = 0.0,
    val fat: Double = 0.0,
    val calories: Double = 0.0,
    val fibres: Double = 0.0,
    val sucres: Double = 0.0
)

/** Un repas enregistré (users/{uid}/meals). */
data class Meal(
    val id: String,
    val analysis: MealAnalysis,
    val glycemieAvant: Double?,
    val glycemieApres: Double?,
    val date: Long
) {
    companion object {
        /** Le repas d'un document de users/{uid}/meals. */
        fun fromMap(id: String, data: Map<String, Any?>): Meal {
            fun d(key: String) = (data[key] as? Number)?.toDouble()
            return Meal(
                id = id,
                analysis = MealAnalysis(
                    nomRepas = data["nomRepas"] as? String ?: "",
                    description = data["description"] as? String ?: "",
                    carbGrams = d("carbGrams") ?: 0.0,
                    gi = d("gi")?.toInt() ?: 0,
                    glycemicLoad = d("glycemicLoad")?.toInt() ?: 0,
                    proteins = d("proteins") ?: 0.0,
                    fat = d("fat") ?: 0.0,
                    calories = d("calories") ?: 0.0
                ),
                glycemieAvant = d("glycemieAvant"),
                glycemieApres = d("glycemieApres"),
                date = (data["date"] as? Number)?.toLong() ?: 0L
            )
        }
    }
}

/** The job files name the meals state so (StateFlowCollector kind 10). */
typealias AnalysisUiState = MealsUiState

/**
 * État de l'écran des repas : la description ou la photo à analyser, l'analyse et ses valeurs
 * corrigées à la main, la glycémie et l'insuline à intégrer, et les repas enregistrés.
 */
data class MealsUiState(
    val mealDescription: String = "",
    val isImageMode: Boolean = false,
    val showCamera: Boolean = false,
    val selectedImage: Bitmap? = null,
    val imageSelected: Boolean = false,
    val isAnalyzing: Boolean = false,
    val analysis: MealAnalysis? = null,
    val showConfirmation: Boolean = false,
    val editedName: String = "",
    val editedCarbs: String = "",
    val editedGi: String = "",
    val editedGlycemicLoad: String = "",
    val editedProteins: String = "",
    val editedFat: String = "",
    val editedCalories: String = "",
    val glycemiaInput: String = "",
    val insulinInput: String = "",
    val pendingGlycemia: Double? = null,
    val pendingInsulin: Double? = null,
    val isSaving: Boolean = false,
    val mealSaved: Boolean = false,
    val analyses: List<Meal> = emptyList(),
    val expandedIds: Set<String> = emptySet(),
    val errorMessage: String? = null,
    val isLoading: Boolean = false,
    // Les fibres et les sucres lus sur la photo (ScanProcessor), corrigeables comme les autres valeurs.
    val editedFibres: String = "",
    val editedSucres: String = ""
) {
    val meals: List<Meal> get() = analyses

    // The screens read the analysis and the photo under these names too.
    val capturedBitmap: Bitmap? get() = selectedImage
    val description: String get() = mealDescription
    val nomRepas: String get() = analysis?.nomRepas.orEmpty()
    val glucides: Double get() = analysis?.carbGrams ?: 0.0
    val indexGlycemique: Int get() = analysis?.gi ?: 0
    val proteines: Double get() = analysis?.proteins ?: 0.0
    val lipides: Double get() = analysis?.fat ?: 0.0
    val calories: Double get() = analysis?.calories ?: 0.0
    val fibres: Double get() = analysis?.fibres ?: 0.0
    val glycemieAvant: Double? get() = pendingGlycemia
    val glycemieApres: Double? get() = null
}
