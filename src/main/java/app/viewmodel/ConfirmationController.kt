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
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.Job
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
 * compte (users/{uid}/repas) et la glycémie saisie avec lui rejoint ses lectures, s'il l'accepte.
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
        journalSyncSource.firestore.collection("users").document(it).collection("repas")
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
            "fibres" -> it.copy(editedFibres = value)
            "glycemie" -> it.copy(glycemiaInput = value)
            "glycemieApres" -> it.copy(insulinInput = value)
            else -> it
        }
    }

    /** La synchronisation suivie après un enregistrement (PatientEditComputeCoroutine la relance). */
    var syncJob: Job? = null

    /** Enregistre le repas confirmé dans le compte, avec la glycémie avant et après le repas. */
    suspend fun saveAnalysis(meal: MealAnalysis, glycemieAvant: Double?, glycemieApres: Double?) {
        val collection = meals() ?: error("Connexion requise.")
        // L'id du document est aussi l'un de ses champs : MealsListener lit le repas par toObject.
        val document = collection.document()
        document.set(
            mapOf(
                "id" to document.id, "nomRepas" to meal.nomRepas, "description" to meal.description,
                "carbGrams" to meal.carbGrams, "gi" to meal.gi, "glycemicLoad" to meal.glycemicLoad,
                "proteins" to meal.proteins, "fat" to meal.fat, "calories" to meal.calories,
                "fibres" to meal.fibres, "sucres" to meal.sucres,
                "glycemieAvant" to glycemieAvant, "glycemieApres" to glycemieApres, "timestamp" to System.currentTimeMillis()
            )
        ).await()
    }

    /** Garde dans le compte le dernier repas enregistré et ce qu'il faut y surveiller. */
    suspend fun updateFlags(label: String, flags: List<String>) {
        val uid = authRepository.currentUserId() ?: return
        journalSyncSource.firestore.collection("users").document(uid)
            .set(mapOf("dernierRepas" to label, "alertesRepas" to flags), SetOptions.merge()).await()
    }

    fun refuserIntegrationGlycemie() =
        state.update { it.copy(pendingGlycemia = null, pendingInsulin = null, showGlycemiaPrompt = false) }

    fun annulerConfirmation() = state.update { it.copy(showConfirmation = false) }

    fun closeDialog() = state.update { it.copy(showConfirmation = false, showCamera = false, errorMessage = null) }

    /** Efface l'analyse et ce qui a été saisi pour elle. */
    fun resetAnalysis() = state.update {
        MealsUiState(analyses = it.analyses, expandedIds = it.expandedIds)
    }

    fun toggleExpandRepas(id: String) = state.update {
        it.copy(expandedIds = if (id in it.expandedIds) emptySet() else setOf(id))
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

    /** Lit les valeurs nutritionnelles dans la réponse de l'assistant (ReadAnalysisJob, ScanProcessor). */
    val analysisParser = MealAnalysisParser()
}
