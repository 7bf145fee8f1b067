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
)
