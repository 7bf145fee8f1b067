package app.viewmodel

import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete

import java.time.LocalDate

/**
 * État UI de l'écran de modification de patient.
 */
data class PatientEditUiState(
    // Champs du formulaire
    val nom: String,
    val prenom: String,
    val dateNaissance: LocalDate,
    val sexe: Sexe,
    val telephone: String,
    val email: String,
    val adresse: String,
    val typeDiabete: TypeDiabete,
    val dateDiagnostic: LocalDate?,
    val notes: String,
    val poids: String,
    val taille: String,
    val tourDeTaille: String,
    val masseGrasse: String,
    
    // État du chargement
    val isLoading: Boolean,
    val saveSuccess: Boolean,
    val error: String?
) {
    /** L'enregistrement est en cours. */
    val isSaving: Boolean get() = isLoading

    // Names the screens read
    val birthDate: LocalDate get() = dateNaissance
    val diagnosisDate: LocalDate? get() = dateDiagnostic
    val errorMessage: String? get() = error
    val isSaved: Boolean get() = saveSuccess
}
