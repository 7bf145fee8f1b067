package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import app.viewmodel.AppointmentState
import app.viewmodel.PatientOption
import app.viewmodel.RendezVousUiState

// Les parts du menu des patients des rendez-vous (DropdownMenuContent) sous les noms qu'il lit.

/** Le nom d'un patient proposé. */
internal val PatientOption.fullName: String get() = nom

/** Le nom affiché d'un patient proposé ; vide sans patient. */
internal val PatientOption?.displayName: String get() = this?.nom ?: ""

/** Le patient de l'écran parmi les patients proposés ; null s'il n'y en a pas. */
internal val RendezVousUiState.selectedOption: PatientOption? get() = patientOptions.firstOrNull { it.patientId == patientId }

/** Un patient choisi devient celui du formulaire d'ajout. */
internal fun AppointmentState.selectPatient(patient: PatientOption) = set(patient.id, "patientId")

/** Le libellé du champ du choix du patient. */
internal val selectionLabel: @Composable () -> Unit = { Text("Patient") }

/** Les entrées du menu : les patients proposés par [viewModel]. */
@Composable
internal fun ColumnScope.RendezVousMenuItems(viewModel: AppointmentState, expanded: MutableState<Boolean>) {
    val state = viewModel.uiState.collectAsState()
    dropdownMenuContent(state, viewModel, expanded).invoke(this)
}
