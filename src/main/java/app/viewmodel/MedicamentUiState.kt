/*
 * Holds the medication screen's state for one patient: the loaded list, loading and error flags,
 * dialog visibility and result messages, plus a derived case-insensitive ordering computed on each
 * read.
 */
package app.viewmodel

import com.branerex.data.entity.MedicamentEntity
import com.branerex.data.entity.PatientEntity

/**
 * Defaults describe the state before the first load: no patient, an empty list, isLoading true and
 * every dialog closed.
 */
data class MedicamentUiState(
    val patient: PatientEntity? = null,
    val medicaments: List<MedicamentEntity> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null,
    val showAddDialog: Boolean = false,
    val addSuccess: Boolean = false,
    val showDialog: Boolean = false,
    val message: String? = null,
    val operationResult: String? = null
) {
    /** Les médicaments en cours d'abord, puis les arrêtés, chacun par nom. */
    val filteredMedicaments: List<MedicamentEntity>
        get() = medicaments.sortedWith(compareBy<MedicamentEntity>({ !it.estActif }, { it.nom.lowercase() }))
}
