package app.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.AnalysisRepository
import app.sync.ChatRepository
import app.sync.ChatRepository2
import app.sync.DataSharingRepository
import app.sync.GlucoseRepository
import app.sync.JournalSyncSource
import app.sync.PatientSync
import com.branerex.data.entity.ContexteGlucose
import com.branerex.data.entity.LectureGlucoseEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import sync.AuthRepository

/** The meal analysis jobs name the meals view model so. */
typealias AnalysisViewModel = ConfirmationController

/**
 * Les repas (FeatureServiceProvider id 22) : un repas décrit ou photographié est analysé par
 * l'assistant, l'utilisateur corrige les valeurs puis confirme ; le repas est enregistré dans son
 * compte (users/{uid}/meals) et la glycémie saisie avec lui rejoint ses lectures, s'il l'accepte.
 */
class ConfirmationController(
    val analysisRepository: AnalysisRepository,
    val journalSyncSource: JournalSyncSource,
    val chatRepository: ChatRepository,
    val authRepository: AuthRepository,
    val glucoseRepository: GlucoseRepository,
    val patientSync: PatientSync,
    val dataSharingRepository: DataSharingRepository,
    val chatRepository2: ChatRepository2
) : ViewModel() {

    val state = MutableStateFlow(MealsUiState())

    // The job files and screens name the same state holder and repository under several names.
    val uiState get() = state
    val _uiState get() = state
    val repository get() = chatRepository

    // ObserveRepositoryCoroutine follows the saved meals under these names.
    val mutableState get() = state
    val journalSync get() = journalSyncSource

    init {
        // The saved meals reach the state at each change (StateFlowCollector kind 10).
        viewModelScope.launch { observeRepository(this@ConfirmationController) }
    }

    private fun meals() = authRepository.currentUserId()?.let {
        journalSyncSource.firestore.collection("users").document(it).collection("meals")
    }

    fun onDescriptionChange(text: String) = state.update { it.copy(mealDescription = text, errorMessage = null) }

    fun setImageMode(image: Boolean) = state.update { it.copy(isImageMode = image) }

    fun onImageSelected(bitmap: Bitmap?) =
        state.update { it.copy(selectedImage = bitmap, imageSelected = bitmap != null, showCamera = false) }

    /** Les champs corrigés à la main, par nom. */
    fun onFieldChange(field: String, value: String) = state.update {
        when (field) {
            "nom" -> it.copy(editedName = value)
            "glucides" -> it.copy(editedCarbs = value)
            "ig" -> it.copy(editedGi = value)
            "charge" -> it.copy(editedGlycemicLoad = value)
            "proteines" -> it.copy(editedProteins = value)
            "lipides" -> it.copy(editedFat = value)
            "calories" -> it.copy(editedCalories = value)
            "glycemie" -> it.copy(glycemiaInput = value)
            "insuline" -> it.copy(insulinInput = value)
            else -> it
        }
    }

    /** Analyse le repas décrit. */
    fun analyzeDescription() {
        val text = state.value.mealDescription.trim()
        if (text.isBlank()) {
            state.update { it.copy(errorMessage = "Veuillez decrire votre repas.") }
            return
        }
        analyze { MealAnalysis(nomRepas = text.take(60), description = analysisRepository.analyzeMeal(text)) }
    }

    /** Analyse la photo choisie. */
    fun analyzeImage() {
        val image = state.value.selectedImage
        if (image == null) {
            state.update { it.copy(errorMessage = "Aucune image selectionnee.") }
            return
        }
        analyze { MealAnalysis(nomRepas = "Repas photographie", description = analysisRepository.analyze(image, null)) }
    }

    private fun analyze(block: suspend () -> MealAnalysis) {
        state.update { it.copy(isAnalyzing = true, errorMessage = null) }
        viewModelScope.launch {
            try {
                val analysis = block()
                state.update {
                    it.copy(isAnalyzing = false, analysis = analysis, showConfirmation = true, editedName = analysis.nomRepas)
                }
            } catch (e: Exception) {
                state.update { it.copy(isAnalyzing = false, errorMessage = e.message ?: "Erreur inattendue lors de l'analyse.") }
            }
        }
    }

    /** L'analyse avec les valeurs corrigées ; la charge glycémique est calculée quand elle n'est pas saisie. */
    fun editedAnalysis(): MealAnalysis? {
        val s = state.value
        val b = s.analysis ?: return null
        val carbs = s.editedCarbs.toDoubleOrNull() ?: b.carbGrams
        val gi = s.editedGi.toIntOrNull() ?: b.gi
        return b.copy(
            nomRepas = s.editedName.ifBlank { b.nomRepas }, carbGrams = carbs, gi = gi,
            glycemicLoad = s.editedGlycemicLoad.toIntOrNull() ?: glycemicLoad(carbs, gi),
            proteins = s.editedProteins.toDoubleOrNull() ?: b.proteins, fat = s.editedFat.toDoubleOrNull() ?: b.fat,
            calories = s.editedCalories.toDoubleOrNull() ?: b.calories
        )
    }

    /** Enregistre le repas confirmé ; la glycémie et l'insuline saisies attendent l'accord de l'utilisateur. */
    fun confirmerEtSauvegarder() {
        val analysis = editedAnalysis() ?: return
        val s = state.value
        state.update { it.copy(isSaving = true) }
        viewModelScope.launch {
            try {
                val collection = meals() ?: error("Connexion requise.")
                val glycemie = s.glycemiaInput.replace(',', '.').toDoubleOrNull()
                collection.add(
                    mapOf(
                        "nomRepas" to analysis.nomRepas, "description" to analysis.description,
                        "carbGrams" to analysis.carbGrams, "gi" to analysis.gi, "glycemicLoad" to analysis.glycemicLoad,
                        "proteins" to analysis.proteins, "fat" to analysis.fat, "calories" to analysis.calories,
                        "glycemieAvant" to glycemie, "date" to System.currentTimeMillis()
                    )
                ).await()
                state.update {
                    it.copy(
                        isSaving = false, mealSaved = true, showConfirmation = false,
                        pendingGlycemia = glycemie, pendingInsulin = s.insulinInput.replace(',', '.').toDoubleOrNull()
                    )
                }
            } catch (e: Exception) {
                state.update { it.copy(isSaving = false, errorMessage = e.message) }
            }
        }
    }

    /** Ajoute la glycémie saisie avec le repas aux lectures du patient. */
    fun integrerGlycemie() {
        val glycemie = state.value.pendingGlycemia
        viewModelScope.launch {
            try {
                val patient = patientSync.getOwnPatient()
                if (glycemie != null && patient != null) {
                    glucoseRepository.glucoseDao.insertLecture(
                        LectureGlucoseEntity(patientId = patient.id, valeur = glycemie, contexte = ContexteGlucose.AVANT_REPAS,
                            notes = "Repas : ${state.value.nomRepas}")
                    )
                }
                state.update { it.copy(pendingGlycemia = null, pendingInsulin = null) }
            } catch (e: Exception) {
                state.update { it.copy(errorMessage = e.message) }
            }
        }
    }

    fun refuserIntegrationGlycemie() = state.update { it.copy(pendingGlycemia = null, pendingInsulin = null) }

    fun annulerConfirmation() = state.update { it.copy(showConfirmation = false) }

    fun closeDialog() = state.update { it.copy(showConfirmation = false, showCamera = false, errorMessage = null) }

    /** Efface l'analyse et ce qui a été saisi pour elle. */
    fun resetAnalysis() = state.update {
        MealsUiState(analyses = it.analyses, expandedIds = it.expandedIds)
    }

    fun toggleExpandRepas(id: String) = state.update {
        it.copy(expandedIds = if (id in it.expandedIds) it.expandedIds - id else it.expandedIds + id)
    }

    fun supprimerRepas(id: String) {
        viewModelScope.launch {
            try {
                meals()?.document(id)?.delete()?.await()
                state.update { s -> s.copy(analyses = s.analyses.filterNot { it.id == id }) }
            } catch (e: Exception) {
                state.update { it.copy(errorMessage = e.message) }
            }
        }
    }

    companion object {
        /** Charge glycémique : glucides (g) × index glycémique / 100, arrondie. */
        fun glycemicLoad(carbs: Double, gi: Int): Int = Math.round(carbs * gi / 100.0).toInt()
    }

    /** Lit les valeurs nutritionnelles dans la réponse de l'assistant (ScanProcessor). */
    val analysisParser = MealAnalysisParser()

    /** Analyse la photo [bitmap] et pré-remplit les valeurs corrigeables avec celles lues dans la réponse. */
    fun scanImage(bitmap: Bitmap) {
        viewModelScope.launch { ScanProcessor(this@ConfirmationController, bitmap).process() }
    }
}
