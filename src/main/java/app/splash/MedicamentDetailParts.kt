/*
 * Builds the medication screen for one patient: top bar, add button, list body, the add or edit
 * dialog with its fields, and suspend helpers that turn state messages into snackbars. Every piece
 * reads MedicamentUiState or DashboardState and changes things only through MedicamentViewModel
 * calls such as updateField, saveMedicament, dismissDialog, showAddDialog and clearMessages, so
 * the screen follows the view model's state. Several pieces hand work to lambda classes from
 * app.ui.screens, passing an integer case argument.
 */
package app.splash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.viewmodel.DashboardState
import app.viewmodel.MedicamentUiState
import app.viewmodel.MedicamentViewModel
import com.branerex.data.entity.MedicamentEntity
import com.vanpra.composematerialdialogs.MaterialDialogButtons
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.MaterialDialogState
import com.vanpra.composematerialdialogs.datetime.date.datepicker
import java.time.format.DateTimeFormatter

/**
 * Day first, with a two-digit day and month and a four-digit year, and used only by the start date
 * button.
 */
private val dateFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy")

/**
 * Contenu de la carte d'un médicament : la carte de MedicationCardContent (mode 0), son nom (« Inactif »
 * hors traitement), dosage et fréquence, heure de prise, Modifier, Supprimer, et son interrupteur « Rappels »
 * ([primaryActionClicked], MedicamentAction 1).
 */
@Composable
fun ColumnScope.ProgressContent(
    medicament: MedicamentEntity,
    onEdit: () -> Unit,
    sec: () -> Unit,
    primaryActionClicked: () -> Unit,
    fullyTaken: Boolean,
) {
    // The card lambda runs with the current composer and this ColumnScope as receiver, so its
    // content lays out inside the caller's column.
    androidx.compose.ui.node.Nodes.call(app.ui.screens.MedicationCardContent(0, medicament, onEdit, sec, primaryActionClicked, fullyTaken), androidx.compose.runtime.currentComposer, this)
}

/** Montre le message de l'écran ou du formulaire, puis l'efface. */
suspend fun showMessages(
    uiState: MedicamentUiState,
    snackbarHostState: SnackbarHostState,
    viewModel: MedicamentViewModel,
    formState: DashboardState,
) {
    // If both messages are set, this call shows only uiState.message. clearMessages runs before
    // showSnackbar, which suspends until the snackbar is dismissed, so the state no longer holds
    // the message while it is on screen.
    val message = uiState.message ?: formState.message ?: return
    viewModel.clearMessages()
    snackbarHostState.showSnackbar(message)
}

/** Montre le résultat d'une opération (arrêt, réactivation, suppression), puis l'efface. */
suspend fun handleOperationResult(
    snackbarHostState: SnackbarHostState,
    viewModel: MedicamentViewModel,
    uiState: MedicamentUiState,
) {
    // Same order as showMessages: clear, then show, and nothing happens when there is no result.
    val result = uiState.operationResult ?: return
    viewModel.clearMessages()
    snackbarHostState.showSnackbar(result)
}

@Composable
fun MaterialDialogButtons.DateDialogButtons() {
    positiveButton("OK")
    negativeButton("Annuler")
}

/** Choix de la date de début du traitement. */
@Composable
fun MaterialDialogScope.DateDialogContent(viewModel: MedicamentViewModel, formState: DashboardState) {
    // Each picked date is written to the form under the key dateDebut, which the start button at
    // the bottom of DialogForm displays.
    datepicker(initialDate = formState.dateDebut, title = "Date de début") { date ->
        viewModel.updateField(date, "dateDebut")
    }
}

@Composable
fun DetailTopBar(onNavigateBack: () -> Unit) {
    TopAppBar(
        title = { Text("Médicaments") },
        navigationIcon = { TextButton(onClick = onNavigateBack) { Text("Retour") } }
    )
}

@Composable
fun DetailFab(viewModel: MedicamentViewModel) {
    FloatingActionButton(onClick = { viewModel.showAddDialog() }) {
        Icon(Icons.Filled.Add, contentDescription = "Ajouter un médicament")
    }
}

@Composable
fun DetailContent(padding: PaddingValues, uiState: MedicamentUiState, viewModel: MedicamentViewModel) {
    Column(
        modifier = Modifier.fillMaxSize().padding(padding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The patient name appears only once a patient is loaded, above whichever of the loading,
        // empty or list states applies.
        uiState.patient?.let { Text("${it.prenom} ${it.nom}", fontWeight = FontWeight.Bold) }
        when {
            // Loading takes precedence. The empty text checks medicaments while rows come from
            // filteredMedicaments, so a filter that removes every item shows an empty list, not
            // "Aucun médicament".
            uiState.isLoading -> CircularProgressIndicator()
            uiState.medicaments.isEmpty() -> Text("Aucun médicament")
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Une ligne par médicament : LazyItemRenderer 2 (MedicamentProgress et ses actions).
                items(uiState.filteredMedicaments.size) { index -> app.ui.screens.LazyItemRenderer(uiState.filteredMedicaments, viewModel, 2).invoke(this, index) }
            }
        }
    }
}

@Composable
fun DialogConfirmButton(viewModel: MedicamentViewModel, formState: DashboardState) {
    TextButton(onClick = { viewModel.saveMedicament() }) {
        // A null medicamentId means a new entry (Ajouter) and any id means editing (Enregistrer),
        // with the same saveMedicament call either way.
        Text(if (formState.medicamentId == null) "Ajouter" else "Enregistrer")
    }
}

@Composable
fun DialogDismissButton(viewModel: MedicamentViewModel) {
    TextButton(onClick = { viewModel.dismissDialog() }) { Text("Annuler") }
}

@Composable
fun DialogTitle() {
    Text("Médicament")
}

/** Champs du formulaire ; la date de début s'ouvre dans le sélecteur de date. */
@Composable
fun DialogForm(viewModel: MedicamentViewModel, formState: DashboardState, dialogState: MaterialDialogState) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each field writes through updateField with its own key. Nom and dosage stay on one line,
        // while notes may wrap.
        OutlinedTextField(
            value = formState.nom,
            onValueChange = { viewModel.updateField(it, "nom") },
            label = { Text("Nom") },
            singleLine = true
        )
        OutlinedTextField(
            value = formState.dosage,
            onValueChange = { viewModel.updateField(it, "dosage") },
            label = { Text("Dosage") },
            singleLine = true
        )
        OutlinedTextField(
            value = formState.notes,
            onValueChange = { viewModel.updateField(it, "notes") },
            label = { Text("Notes") }
        )
        // La fréquence : un menu des fréquences (PrescriptionFormLambda 0 ; ViewActionTask 7 la retient et ferme le menu).
        val frequencyMenu = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        // The menu is open while frequencyMenu is true, and dismissing it sets it back to false.
        TextButton(onClick = { frequencyMenu.value = true }) { Text("Fréquence : ${formState.frequence.displayName}") }
        androidx.compose.material3.DropdownMenu(expanded = frequencyMenu.value, onDismissRequest = { frequencyMenu.value = false }) {
            androidx.compose.ui.node.Nodes.call(app.ui.screens.PrescriptionFormLambda(viewModel, frequencyMenu, 0), androidx.compose.runtime.currentComposer, this)
        }
        // L'heure de prise dans le sélecteur d'heure (PrescriptionFormLambda 1).
        val timeDialog = com.vanpra.composematerialdialogs.rememberMaterialDialogState()
        // The form is collected again here so the time-picker lambda gets a State to read, while
        // the label below uses the formState parameter.
        val form = viewmodelsupport.ViewModelSupport.collectAsState(viewModel.formState, androidx.compose.runtime.currentComposer)
        com.vanpra.composematerialdialogs.MaterialDialog(dialogState = timeDialog, buttons = { positiveButton("OK") }) {
            androidx.compose.ui.node.Nodes.call(app.ui.screens.PrescriptionFormLambda(viewModel, form, 1), androidx.compose.runtime.currentComposer, this)
        }
        TextButton(onClick = { timeDialog.show() }) { Text("Heure : ${formState.time}") }
        // dialogState belongs to the caller: this button only opens that dialog, and its label
        // shows the current dateDebut.
        TextButton(onClick = { dialogState.show() }) {
            Text("Début : ${formState.dateDebut.format(dateFormat)}")
        }
    }
}
