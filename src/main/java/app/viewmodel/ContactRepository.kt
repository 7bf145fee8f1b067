package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.AuthRepository
import app.sync.PatientSync
import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel de l'écran de modification de patient (malgré son nom) : le formulaire
 * PatientEditUiState, rempli depuis la base quand "patientId" est donné, et son enregistrement.
 */
class ContactRepository(
    savedStateHandle: SavedStateHandle,
    val patientSync: PatientSync,
    val authRepository: AuthRepository
) : ViewModel() {

    /** null : nouveau patient ; sinon le patient modifié. */
    val patientId: Long? = savedStateHandle.get<Long>("patientId")?.takeIf { it > 0 }

    val mutableUiState = MutableStateFlow(
        PatientEditUiState(
            nom = "", prenom = "", dateNaissance = LocalDate.now().minusYears(30), sexe = Sexe.AUTRE,
            telephone = "", email = "", adresse = "", typeDiabete = TypeDiabete.TYPE_1,
            dateDiagnostic = null, notes = "", poids = "", taille = "", tourDeTaille = "", masseGrasse = "",
            isLoading = false, saveSuccess = false, error = null
        )
    )
    val uiState: StateFlow<PatientEditUiState> = mutableUiState.asStateFlow()

    init {
        patientId?.let { id -> viewModelScope.launch { loadPatient(id) } }
    }

    /** Remplit le formulaire depuis la base ; les nombres absents deviennent des champs vides. */
    suspend fun loadPatient(id: Long) = loadPatientJob(this, id)

    /**
     * Met à jour un champ du formulaire par son nom d'entité ("nom", "dateNaissance", "sexe",
     * "typeDiabete", ...). dateDiagnostic accepte null pour l'effacer.
     */
    fun updateField(value: Any?, field: String) {
        mutableUiState.update {
            when (field) {
                "nom" -> it.copy(nom = value as String)
                "prenom" -> it.copy(prenom = value as String)
                "dateNaissance" -> it.copy(dateNaissance = value as LocalDate)
                "sexe" -> it.copy(sexe = value as Sexe)
                "telephone" -> it.copy(telephone = value as String)
                "email" -> it.copy(email = value as String)
                "adresse" -> it.copy(adresse = value as String)
                "typeDiabete" -> it.copy(typeDiabete = value as TypeDiabete)
                "dateDiagnostic" -> it.copy(dateDiagnostic = value as LocalDate?)
                "notes" -> it.copy(notes = value as String)
                "poids" -> it.copy(poids = value as String)
                "taille" -> it.copy(taille = value as String)
                "tourDeTaille" -> it.copy(tourDeTaille = value as String)
                "masseGrasse" -> it.copy(masseGrasse = value as String)
                else -> it
            }
        }
    }

    fun clearError() {
        mutableUiState.update { it.copy(error = null) }
    }

    /**
     * Enregistre le formulaire : insertion d'un nouveau patient, mise à jour sinon. Le nom et le
     * prénom sont obligatoires ; un nombre illisible (« 72,5 ») est enregistré comme absent.
     */
    fun savePatient() {
        viewModelScope.launch { savePatientJob(this@ContactRepository) }
    }
}
