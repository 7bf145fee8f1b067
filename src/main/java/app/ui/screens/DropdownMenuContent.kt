/*
 * Supplies the composable content lambdas for a patient picker built on Material 3's exposed
 * dropdown. The caller owns one MutableState<Boolean> for expanded and passes it to both
 * functions: the trailing icon reads it, while choosing an item in dropdownMenuContent or
 * dismissing the menu writes false to close it. Choosing a patient first calls selectPatient on
 * the view model, then collapses the menu. The read-only field shows selectedOption.displayName
 * and its onValueChange ignores input. Both state parameter types are the same RendezVousUiState
 * class, reached through an import alias.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.components.formTextFieldColors as dropdownTextFieldColors
import app.viewmodel.RendezVousUiState as DoctorRendezVousUiState
import app.viewmodel.RendezVousUiState
import app.viewmodel.AppointmentState as RendezVousViewModel

/**
 * Menu entries of the exposed dropdown: one item per patient option.
 */
internal fun dropdownMenuContent(
    items: State<DoctorRendezVousUiState>,
    viewModel: RendezVousViewModel,
    expanded: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    items.value.patientOptions.forEach { patient ->
        DropdownMenuItem(
            text = { Text(text = patient.fullName) },
            onClick = {
                viewModel.selectPatient(patient)
                expanded.value = false
            },
        )
    }
}

/**
 * Read-only text field showing the current selection, with the dropdown menu attached to it.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun dropdownMenuBoxContent(
    uiState: State<RendezVousUiState>,
    expanded: MutableState<Boolean>,
    viewModel: RendezVousViewModel,
): @Composable ExposedDropdownMenuBoxScope.() -> Unit = {
    OutlinedTextField(
        value = uiState.value.selectedOption.displayName,
        onValueChange = {},
        modifier = Modifier.fillMaxWidth().menuAnchor(),
        readOnly = true,
        label = selectionLabel,
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
        colors = dropdownTextFieldColors(),
    )
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
    ) {
        // The menu body comes from RendezVousMenuItems, which gets the same view model and
        // expanded state; the menu draws only while expanded.value is true.
        RendezVousMenuItems(viewModel, expanded)
    }
}
