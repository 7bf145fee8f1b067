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
) {
    // ReadAnalysisJob reads the parsed meal under these names, in the order ScanProcessor reads
    // the same values: the name, then calories, carbohydrates, proteins, fat, fibres and sugars.
    val summary: String get() = nomRepas
    val moyenne: Double get() = calories
    val minimum: Double get() = carbGrams
    val maximum: Double get() = proteins
    val variance: Double get() = fat
    val tendance: Double get() = fibres
    val recommandation: Double get() = sucres

    // PatientEditComputeCoroutine sends the meal as an analysis result: its name and what to watch.
    val label: String get() = nomRepas
    val flags: List<String> get() = listOfNotNull(
        "Index glycémique élevé ($gi)".takeIf { gi >= 70 },
        "Charge glycémique élevée ($glycemicLoad)".takeIf { glycemicLoad >= 20 }
    )
}

/** Un repas enregistré (users/{uid}/repas). */
data class Meal(
    val id: String,
    val analysis: MealAnalysis,
    val glycemieAvant: Double?,
    val glycemieApres: Double?,
    val date: Long
)

/** The job files name the meals state so (StateFlowCollector kind 10). */
typealias AnalysisUiState = MealsUiState

/**
 * État de l'écran des repas : la description ou la photo à analyser, l'analyse et ses valeurs
 * corrigées à la main, la glycémie avant et après le repas à intégrer, et les repas enregistrés.
 */
data class MealsUiState(
    val mealDescription: String = "",
    val selectedImage: Bitmap? = null,
    val imageSelected: Boolean = false,
    val isImageMode: Boolean = false,
    val analysis: MealAnalysis? = null,
    val editedName: String = "",
    val editedCarbs: String = "",
    val editedGi: String = "",
    val editedCalories: String = "",
    val editedProteins: String = "",
    val editedFat: String = "",
    val editedFibres: String = "",
    val glycemiaInput: String = "",
    // « Glycémie après » : MealScreenActionAdapter (8) la lit sous ce nom.
    val insulinInput: String = "",
    val showCamera: Boolean = false,
    val isAnalyzing: Boolean = false,
    val showConfirmation: Boolean = false,
    val editedGlycemicLoad: String = "",
    val editedSucres: String = "",
    val pendingGlycemia: Double? = null,
    val pendingInsulin: Double? = null,
    val showGlycemiaPrompt: Boolean = false,
    val glycemieMoyenne: Double? = null,
    val isSaving: Boolean = false,
    val mealSaved: Boolean = false,
    val analyses: List<Meal> = emptyList(),
    val expandedIds: Set<String> = emptySet(),
    val errorMessage: String? = null,
    val isLoading: Boolean = false
) {
    val meals: List<Meal> get() = analyses

    // The screens read the analysis and the photo under these names too; the form shows the values
    // as corrected (the analysis fills them in; the index, when none is typed, is the analysis').
    val capturedBitmap: Bitmap? get() = selectedImage
    val description: String get() = mealDescription
    val nomRepas: String get() = editedName
    val glucides: String get() = editedCarbs
    val indexGlycemique: String get() = editedGi.ifBlank { analysis?.gi?.toString().orEmpty() }
    val proteines: String get() = editedProteins
    val lipides: String get() = editedFat
    val calories: String get() = editedCalories
    val fibres: String get() = editedFibres
    val glycemieAvant: String get() = glycemiaInput
    val glycemieApres: String get() = insulinInput
}

/**
 * The meals state as ReadAnalysisJob copies it: [isLoading] is the analysis running, [result] the
 * analysis, and the values it reads (name, calories, carbohydrates, proteins, fat, fibres, sugars)
 * fill the fields to correct; the meals state keeps no save message or saved entry.
 */
fun MealsUiState.copy(
    isLoading: Boolean = isAnalyzing, result: MealAnalysis? = analysis, summary: String? = editedName,
    average: String? = editedCalories, minimum: String? = editedCarbs, maximum: String? = editedProteins,
    variance: String? = editedFat, trend: String? = editedFibres, recommendation: String? = editedSucres,
    saveMessage: String? = null, savedEntry: Any? = null, isSaving: Boolean = this.isSaving,
    isDone: Boolean = mealSaved, error: String? = errorMessage
): MealsUiState = copy(
    isAnalyzing = isLoading, analysis = result, editedName = summary.orEmpty(), editedCalories = average.orEmpty(),
    editedCarbs = minimum.orEmpty(), editedProteins = maximum.orEmpty(), editedFat = variance.orEmpty(),
    editedFibres = trend.orEmpty(), editedSucres = recommendation.orEmpty(), isSaving = isSaving, mealSaved = isDone,
    errorMessage = error
)

/**
 * The meals state as PatientEditComputeCoroutine copies it: the form's values in its order (the
 * description, the photo, the mode, the analysis and the nine fields), [isLoading] the save
 * running, [hasResult] the confirmation open, [saveSuccess] the meal saved; [patientWeight] and
 * [patientHeight] are the glycemia before and after the meal waiting to join the readings
 * ([isHba1cEstime] asks for it), [glycemieMoyenne] the one the question shows.
 */
fun MealsUiState.copy(
    mealDescription: String = this.mealDescription, selectedImage: Bitmap? = this.selectedImage,
    imageSelected: Boolean = this.imageSelected, isImageMode: Boolean = this.isImageMode,
    analysis: MealAnalysis? = this.analysis, editedName: String = this.editedName, editedCarbs: String = this.editedCarbs,
    editedGi: String = this.editedGi, editedCalories: String = this.editedCalories,
    editedProteins: String = this.editedProteins, editedFat: String = this.editedFat,
    editedFibres: String = this.editedFibres, glycemiaInput: String = this.glycemiaInput,
    insulinInput: String = this.insulinInput, isLoading: Boolean = isSaving, hasResult: Boolean = showConfirmation,
    errorMessage: String? = this.errorMessage, saveSuccess: Boolean = mealSaved,
    isHba1cEstime: Boolean = showGlycemiaPrompt, glycemieMoyenne: Double? = this.glycemieMoyenne,
    patientWeight: Double? = pendingGlycemia, patientHeight: Double? = pendingInsulin
): MealsUiState = copy(
    mealDescription = mealDescription, selectedImage = selectedImage, imageSelected = imageSelected,
    isImageMode = isImageMode, analysis = analysis, editedName = editedName, editedCarbs = editedCarbs,
    editedGi = editedGi, editedCalories = editedCalories, editedProteins = editedProteins, editedFat = editedFat,
    editedFibres = editedFibres, glycemiaInput = glycemiaInput, insulinInput = insulinInput, isSaving = isLoading,
    showConfirmation = hasResult, errorMessage = errorMessage, mealSaved = saveSuccess,
    showGlycemiaPrompt = isHba1cEstime, glycemieMoyenne = glycemieMoyenne, pendingGlycemia = patientWeight,
    pendingInsulin = patientHeight
)
