/*
 * Renders the appointment form as a Compose column whose fields read from the form State and send
 * each edit to the view model, so displayed values change only once that state is updated. The
 * patient dropdown appears only when appointmentId is null. Date and time are read-only fields
 * whose icons show the caller's Lazy picker dialogs. The private extensions at the end rename the
 * form's properties and turn each update into a set call keyed by a field name.
 */
package app.ui.screens

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.formTextFieldColors
import app.viewmodel.AddRendezVousState as AppointmentState
import com.branerex.data.entity.TypeRendezVous as AppointmentType
import app.viewmodel.RendezVousUiState
import app.viewmodel.AppointmentState as RendezVousViewModel
import app.viewmodel.PatientOption
import java.time.format.DateTimeFormatter

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailsPanel(
    padding: PaddingValues,
    appointmentId: Long?,
    viewModel: RendezVousViewModel,
    state: State<RendezVousUiState>,
    form: State<AppointmentState>,
    datePicker: Lazy<DatePickerDialog>,
    timePicker: Lazy<TimePickerDialog>,
    onCancel: () -> Unit
) {
    // The caller's padding is applied first and then a fixed 16 dp margin; fillMaxSize gives the
    // column a bounded height, which the weighted Spacer below relies on.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The patient can only be chosen while creating a new appointment
        if (appointmentId == null) {
            // Remembered inside the if, so the flag lives only while this branch is composed and
            // starts closed again if the branch leaves and returns.
            var patientMenuExpanded by remember { mutableStateOf(false) }
            // Looks the selected id up among the options; if no option matches, the field shows an
            // empty string rather than a name.
            val patient = state.value.patients.firstOrNull { it.id == form.value.patientId }
            ExposedDropdownMenuBox(
                expanded = patientMenuExpanded,
                onExpandedChange = { patientMenuExpanded = it }
            ) {
                // Read-only with a no-op onValueChange, so the text changes only when
                // selectPatient updates patientId and this lookup runs again; menuAnchor ties the
                // dropdown to this field.
                OutlinedTextField(
                    value = patient?.name ?: "",
                    onValueChange = {},
                    modifier = Modifier
                        .menuAnchor()
                        .fillMaxWidth(),
                    readOnly = true,
                    label = { Text("Patient") }
                )
                ExposedDropdownMenu(
                    expanded = patientMenuExpanded,
                    onDismissRequest = { patientMenuExpanded = false }
                ) {
                    // One item per option in list order; a click stores that option's id and
                    // closes the menu in the same handler.
                    state.value.patients.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(item.name) },
                            onClick = {
                                viewModel.selectPatient(item.id)
                                patientMenuExpanded = false
                            }
                        )
                    }
                }
            }
        }

        OutlinedTextField(
            value = form.value.title,
            onValueChange = { viewModel.updateTitle(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Motif") },
            singleLine = true,
            colors = formTextFieldColors()
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Shows the stored date as two-digit day, two-digit month and four-digit year
            // separated by slashes; typing is disabled, and the date picker is created on the
            // first icon tap because datePicker is Lazy.
            OutlinedTextField(
                value = form.value.date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                onValueChange = {},
                modifier = Modifier.weight(1f),
                readOnly = true,
                label = { Text("Date") },
                trailingIcon = {
                    IconButton(onClick = { datePicker.value.show() }) {
                        Icon(Icons.Filled.DateRange, contentDescription = null)
                    }
                },
                colors = formTextFieldColors()
            )
            // Uses 24-hour hours and minutes, so a quarter past nine in the evening shows as
            // 21:15; the Lazy time picker is likewise built on the first tap and reused after.
            OutlinedTextField(
                value = form.value.time.format(DateTimeFormatter.ofPattern("HH:mm")),
                onValueChange = {},
                modifier = Modifier.weight(1f),
                readOnly = true,
                label = { Text("Heure") },
                trailingIcon = {
                    IconButton(onClick = { timePicker.value.show() }) {
                        Icon(Icons.Filled.AccessTime, contentDescription = null)
                    }
                },
                colors = formTextFieldColors()
            )
        }

        // Remembered outside the if, unlike the patient flag, because the type menu is shown when
        // creating and when editing.
        var typeMenuExpanded by remember { mutableStateOf(false) }
        ExposedDropdownMenuBox(
            expanded = typeMenuExpanded,
            onExpandedChange = { typeMenuExpanded = it }
        ) {
            OutlinedTextField(
                value = form.value.type.label,
                onValueChange = {},
                modifier = Modifier
                    .menuAnchor()
                    .fillMaxWidth(),
                readOnly = true,
                label = { Text("Type") }
            )
            ExposedDropdownMenu(
                expanded = typeMenuExpanded,
                onDismissRequest = { typeMenuExpanded = false }
            ) {
                // entries lists every AppointmentType constant in declaration order, so a new
                // constant appears in this menu with no change here.
                AppointmentType.entries.forEach { type ->
                    DropdownMenuItem(
                        text = { Text(type.label) },
                        onClick = {
                            viewModel.updateType(type)
                            typeMenuExpanded = false
                        }
                    )
                }
            }
        }

        OutlinedTextField(
            value = form.value.duration.toString(),
            onValueChange = { viewModel.updateDuration(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Durée (min)") },
            singleLine = true,
            colors = formTextFieldColors()
        )

        OutlinedTextField(
            value = form.value.location,
            onValueChange = { viewModel.updateLocation(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Lieu") },
            singleLine = true,
            colors = formTextFieldColors()
        )

        // minLines keeps the notes box three lines tall even when empty; it is not singleLine, so
        // newlines stay in the text sent to updateNotes.
        OutlinedTextField(
            value = form.value.notes,
            onValueChange = { viewModel.updateNotes(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Notes") },
            minLines = 3,
            colors = formTextFieldColors()
        )

        // Takes all the height left over in the column, which pushes the button row to the bottom.
        Spacer(Modifier.weight(1f))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Cancel only calls the caller's onCancel; nothing here resets the form or notifies
            // the view model.
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier.weight(1f)
            ) {
                Text("Annuler")
            }
            // Saving needs a title and a selected patient
            Button(
                onClick = { viewModel.save() },
                modifier = Modifier.weight(1f),
                enabled = form.value.title.isNotBlank() && form.value.patientId > 0L
            ) {
                // When editing, the patient menu is hidden, so this button enables only if the
                // loaded form already holds a patientId above 0; a title of spaces only also keeps
                // it disabled.
                Text("Enregistrer")
            }
        }
    }
}

// The appointments' view model, its add form and its patients under the names this editor reads.
private val AppointmentState.title get() = titre
private val AppointmentState.time get() = heure
private val AppointmentState.duration get() = duree
private val AppointmentState.location get() = lieu
private val AppointmentState.patientId get() = selectedPatientId
private val AppointmentType.label get() = displayName
private val RendezVousUiState.patients get() = patientOptions
private val PatientOption.name get() = nom
/**
 * Each setter passes its value and the form field's name to set, so selectPatient(12) becomes
 * set(12, "patientId").
 */
private fun RendezVousViewModel.selectPatient(id: Long) = set(id, "patientId")
private fun RendezVousViewModel.updateTitle(value: String) = set(value, "titre")
private fun RendezVousViewModel.updateType(value: AppointmentType) = set(value, "type")
/**
 * toIntOrNull turns "45" into 45 and stores it under "duree"; for "", "4a" or a number beyond the
 * Int range it returns null, set is not called, and the field keeps showing the previous duration.
 */
private fun RendezVousViewModel.updateDuration(value: String) = value.toIntOrNull()?.let { set(it, "duree") }
private fun RendezVousViewModel.updateLocation(value: String) = set(value, "lieu")
private fun RendezVousViewModel.updateNotes(value: String) = set(value, "notes")
