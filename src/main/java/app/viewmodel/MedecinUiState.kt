package app.viewmodel

import com.branerex.data.entity.PatientEntity

/**
 * État de l'écran de partage du médecin (SharingViewModel) : ses patients locaux, les partages et
 * demandes venant de DataSharingRepository, la recherche et le dernier message. isLoading part à
 * true : l'écran attend que le rôle soit connu.
 */
data class MedecinUiState(
    val isLoading: Boolean = true,
    val hasAccess: Boolean = true,
    val isMedecin: Boolean = false,
    val patients: List<PatientEntity> = emptyList(),
    val sharings: List<app.sync.DataShare> = emptyList(),
    val connections: List<app.sync.DataShare> = emptyList(),
    val confirmations: List<app.sync.DataShare> = emptyList(),
    val acceptedConfirmations: List<app.sync.DataShare> = emptyList(),
    val searchQuery: String = "",
    val selectedPatientId: String? = null,
    val message: String? = null
)
