/*
 * Supplies the pieces that the appointment screens put together. ScreenPart subclasses draw a
 * card, form, title or dialog button in Content. ScreenEffect subclasses run as suspend effects
 * that react to the observed RendezVousUiState or AddRendezVousState. Plain function objects send
 * a click to the AppointmentState view model or close a dialog state. Many classes take a kind
 * integer, and an if or when picks among their variants by it. Each snackbar effect reads a
 * message or flag, returns when it is absent, tells the view model it was handled, and only then
 * suspends on the snackbar or callback. Form fields report each edit through one callback as a
 * value with a field name such as "titre" or "duree".
 */
package components

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ui.screens.ConsultationTypeDropdownContent
import app.ui.screens.DetailsPanel
import app.ui.screens.StatusBadgeContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Appointment
import app.viewmodel.AddRendezVousState
import app.viewmodel.AppointmentState
import app.viewmodel.BookAppointmentState
import app.viewmodel.PatientOption
import app.viewmodel.RendezVousUiState
import com.branerex.data.entity.RendezVousAvecPatient
import com.branerex.data.entity.RendezVousEntity
import com.google.firebase.messaging.MessagingUi
import com.vanpra.composematerialdialogs.MaterialDialogButtons
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.MaterialDialogState
import com.vanpra.composematerialdialogs.datetime.date.datepicker
import com.vanpra.composematerialdialogs.datetime.time.timepicker
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import runtime.ComposerImpl

// Les morceaux des écrans de rendez-vous (MessagingUi) : contenus des cartes et des dialogues,
// effets, actions du view model et relances.

private val dateFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")

/**
 * Formats with the pattern dd/MM/yyyy HH:mm, so day, month, hour and minute are zero-padded to two
 * digits and the hour uses the 24-hour clock; a time of 9 h 5 min ends in "09:05".
 */
internal fun LocalDateTime.affiche(): String = format(dateFormat)

internal val composerImpl: ComposerImpl
    @Composable get() = currentComposer as ComposerImpl

/** Les actions du view model des rendez-vous : 0 ferme la demande, 1 l'envoie, 2 ferme l'ajout, 3 l'enregistre. */
class ViewModelAction(private val viewModel: AppointmentState, private val kind: Int) : () -> Unit {
    /**
     * Codes 0, 1 and 2 are matched explicitly, so code 3 and any other value fall through to
     * save().
     */
    override fun invoke() {
        when (kind) {
            0 -> viewModel.showBookDialog(false)
            1 -> viewModel.book()
            2 -> viewModel.showAddDialog(false)
            else -> viewModel.save()
        }
    }
}

/** La réponse à la demande de permission des notifications : rien de plus à faire. */
class ResultCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(granted: Any?) {}
}

/** Demande la permission des notifications (rappels de rendez-vous) quand elle manque. */
class PermissionEffect(
    private val context: Context,
    private val launcher: ActivityResultLauncher<String>,
    continuation: Any?
) : ScreenEffect() {
    override suspend fun invoke(scope: CoroutineScope) {
        val permission = "android.permission.POST_NOTIFICATIONS"
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices never
        // prompt; on newer ones the system dialog opens only while the permission is not yet
        // granted.
        if (Build.VERSION.SDK_INT >= 33 && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            launcher.launch(permission)
        }
    }
}

/** L'erreur de l'écran des rendez-vous, montrée puis effacée. */
class MessageSnackbarEffect(
    private val snackbar: SnackbarHostState, continuation: Any?,
    private val uiState: State<RendezVousUiState>, private val viewModel: AppointmentState
) : ScreenEffect() {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null message ends the effect early, so the error is neither cleared nor shown.
        val message = uiState.value.message ?: return
        // The error is cleared before showSnackbar, which suspends until the snackbar is dismissed
        // or times out, so the state is already reset during that wait.
        viewModel.clearError()
        snackbar.showSnackbar(message)
    }
}

/** Le rendez-vous ajouté : la liste est rechargée et l'ajout annoncé. */
class SavedEffect(
    private val snackbar: SnackbarHostState, continuation: Any?,
    private val uiState: State<RendezVousUiState>, private val viewModel: AppointmentState
) : ScreenEffect() {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing happens unless the saved flag is true; onAddHandled is called before the
        // suspending snackbar.
        if (!uiState.value.saved) return
        viewModel.onAddHandled()
        snackbar.showSnackbar("Rendez-vous enregistré")
    }
}

/** La demande envoyée au médecin, annoncée. */
class DeletedEffect(
    private val snackbar: SnackbarHostState, continuation: Any?,
    private val uiState: State<RendezVousUiState>, private val viewModel: AppointmentState
) : ScreenEffect() {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs only when the deleted flag is set and acknowledges it through onBookHandled before
        // the suspending snackbar.
        if (!uiState.value.deleted) return
        viewModel.onBookHandled()
        snackbar.showSnackbar("Demande de rendez-vous envoyée")
    }
}

/** L'erreur du formulaire d'ajout, montrée puis effacée. */
class MessageEffect(
    private val snackbar: SnackbarHostState, continuation: Any?,
    private val form: State<AddRendezVousState>, private val viewModel: AppointmentState
) : ScreenEffect() {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = form.value.error ?: return
        // MutableStateFlow.update retries its copy until the compare-and-set succeeds, so only
        // error becomes null and edits made to other fields at the same time are kept.
        viewModel.addState.update { it.copy(error = null) }
        snackbar.showSnackbar(message)
    }
}

/** Le rendez-vous de l'éditeur enregistré : l'éditeur se ferme. */
class SaveEffect(
    private val viewModel: AppointmentState, private val onSaveSuccess: () -> Unit,
    private val uiState: State<RendezVousUiState>, continuation: Any?
) : ScreenEffect() {
    override suspend fun invoke(scope: CoroutineScope) {
        // Acts only on the saved flag and acknowledges it with onAddHandled before onSaveSuccess
        // runs, so the flag is reset before the editor closes.
        if (!uiState.value.saved) return
        viewModel.onAddHandled()
        onSaveSuccess()
    }
}

/** L'hôte des messages d'un écran. */
class SnackbarHostContent(private val state: SnackbarHostState, private val kind: Int) : ScreenPart() {
    @Composable
    override fun Content(scope: Any?) = SnackbarHost(state)
}

/** La barre du haut de la liste des rendez-vous, avec le retour. */
class TopBarContent(private val uiState: State<RendezVousUiState>, private val onNavigateBack: () -> Unit, private val kind: Int) : ScreenPart() {
    /**
     * Reading uiState.value inside the title recomposes the bar whenever isMedecin changes.
     */
    @Composable
    override fun Content(scope: Any?) = TopAppBar(
        title = { Text(if (uiState.value.isMedecin) "Rendez-vous des patients" else "Mes rendez-vous") },
        navigationIcon = { BackButton(onNavigateBack) }
    )
}

/**
 * Shared back control for TopBarContent, ActionLambda kind 12 and CallbackLambda kind 5.
 */
@Composable
internal fun BackButton(onBack: () -> Unit) = TextButton(onClick = onBack) { Text("Retour") }

/**
 * 11 : le bouton « Envoyer » de la demande à un médecin ; 12 : la barre du haut de l'éditeur ;
 * 13 : le bouton d'ajout de la liste (un rendez-vous pour le médecin, une demande pour le patient).
 */
class ActionLambda private constructor(
    private val kind: Int, private val action: (() -> Unit)?, private val form: BookAppointmentState?,
    private val rdvId: Long?, private val viewModel: AppointmentState?, private val uiState: State<RendezVousUiState>?
) : ScreenPart() {
    /**
     * Each secondary constructor fills only the fields its kind reads and leaves the rest null.
     * Kind 11 must come from the first constructor, kind 12 from the second, and any other kind
     * from the third. Otherwise the !! in Content throws NullPointerException.
     */
    constructor(kind: Int, onSend: () -> Unit, form: BookAppointmentState) : this(kind, onSend, form, null, null, null)
    constructor(kind: Int, rdvId: Long?, onNavigateBack: () -> Unit) : this(kind, onNavigateBack, null, rdvId, null, null)
    constructor(viewModel: AppointmentState, uiState: State<RendezVousUiState>, kind: Int) : this(kind, null, null, null, viewModel, uiState)

    @Composable
    override fun Content(scope: Any?) {
        when (kind) {
            // The button is disabled while isSubmitting is true, which blocks a second send, and
            // its label switches to "Envoi..." meanwhile.
            11 -> Button(onClick = action!!, enabled = !form!!.isSubmitting) { Text(if (form.isSubmitting) "Envoi..." else "Envoyer") }
            // A null rdvId means a new appointment; any id means an existing one is being edited.
            12 -> TopAppBar(title = { Text(if (rdvId == null) "Nouveau rendez-vous" else "Modifier le rendez-vous") }, navigationIcon = { BackButton(action!!) })
            else -> {
                val vm = viewModel!!
                // isMedecin is read when the button is clicked, so a doctor opens the add dialog
                // and a patient opens the booking dialog.
                androidx.compose.material3.FloatingActionButton(onClick = {
                    if (uiState!!.value.isMedecin) vm.showAddDialog(true) else vm.showBookDialog(true)
                }) { Text(if (uiState!!.value.isMedecin) "Ajouter" else "Demander") }
            }
        }
    }
}

/** Le bouton « Annuler » d'un dialogue, ou la barre du haut du partage familial (5). */
class CallbackLambda(private val callback: () -> Unit, private val kind: Int) : ScreenPart() {
    @Composable
    override fun Content(scope: Any?) {
        // Only kind 5 draws the family-sharing top bar; every other kind draws the cancel button
        // with the same callback.
        if (kind == 5) {
            TopAppBar(title = { Text("Partage familial") }, navigationIcon = { BackButton(callback) })
        } else {
            TextButton(onClick = callback) { Text("Annuler") }
        }
    }
}

/** Les boutons des dialogues de date et d'heure (valider, annuler) et les titres des formulaires. */
class StaticContent private constructor(private val title: String?) : ScreenPart() {
    @Composable
    override fun Content(scope: Any?) {
        // A null title means the instance fills a dialog's button slot, whose scope must be a
        // MaterialDialogButtons; used anywhere else, the cast throws ClassCastException.
        if (title != null) {
            Text(title, fontWeight = FontWeight.Bold)
        } else {
            val buttons = scope as MaterialDialogButtons
            buttons.positiveButton("OK")
            buttons.negativeButton("Annuler")
        }
    }

    /**
     * The six button instances render the same OK and Annuler pair, one field per dialog; the last
     * two hold the form titles.
     */
    companion object {
        @JvmField val dateDialogButtons = StaticContent(null)
        @JvmField val timeDialogButtons = StaticContent(null)
        @JvmField val editorDateButtons = StaticContent(null)
        @JvmField val editorTimeButtons = StaticContent(null)
        @JvmField val reminderDateButtons = StaticContent(null)
        @JvmField val reminderTimeButtons = StaticContent(null)
        @JvmField val formDialogTitle = StaticContent("Demander un rendez-vous")
        @JvmField val reminderDialogTitle = StaticContent("Nouveau rendez-vous")
    }
}

/** Le choix de la date (0) ou de l'heure (1), rendu par [onChange] sous le nom du champ. */
@Composable
internal fun MaterialDialogScope.DateOrTime(kind: Int, date: LocalDate, heure: LocalTime, onChange: (Any?, String) -> Unit) {
    // Kind 0 shows the date picker and any other kind the time picker; the field name "date" or
    // "heure" tells the receiver which form value the picked item replaces.
    if (kind == 0) datepicker(initialDate = date, title = "Date") { onChange(it, "date") }
    else timepicker(initialTime = heure, title = "Heure") { onChange(it, "heure") }
}

/** Le sélecteur de PickerContent tel que le dialogue appelle son contenu (une fonction composable de sa portée). */
fun pickerContent(content: app.ui.screens.PickerContent): @Composable (MaterialDialogScope) -> Unit = { content(it) }

/** Un bouton qui montre la valeur d'un champ et ouvre son dialogue. */
@Composable
internal fun PickerButton(label: String, value: String, dialog: MaterialDialogState) =
    TextButton(onClick = { dialog.show() }) { Text("$label : $value") }

/** Les champs du rendez-vous local (ajout et éditeur). */
@Composable
internal fun RendezVousFields(
    form: AddRendezVousState, patients: List<PatientOption>, patientFixed: Boolean,
    onChange: (Any?, String) -> Unit, dateDialog: MaterialDialogState, timeDialog: MaterialDialogState
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The patient list is hidden when the patient is fixed; ReminderFormContent sets that
        // whenever linkedPatientId is not null.
        if (!patientFixed) {
            Text("Patient", fontWeight = FontWeight.Bold)
            for (p in patients) {
                // Clicking a row reports that patient's id under "patientId"; the filled dot marks
                // the row whose id matches selectedPatientId.
                Row(modifier = Modifier.clickable { onChange(p.patientId, "patientId") }) {
                    Text(if (p.patientId == form.selectedPatientId) "● " else "○ ")
                    // The patient's label is drawn by StatusBadgeContent with variant 0 inside the
                    // current composer.
                    androidx.compose.ui.node.Nodes.call(StatusBadgeContent(p, 0), currentComposer, null)
                }
            }
        }
        OutlinedTextField(form.titre, { onChange(it, "titre") }, label = { Text("Titre") }, singleLine = true)
        // Date and time show their toString form and open the matching dialog; the picked value
        // comes back through DateOrTime.
        PickerButton("Date", form.date.toString(), dateDialog)
        PickerButton("Heure", form.heure.toString(), timeDialog)
        // Only text that parses as an Int is forwarded. Typing "45" sends 45, while "abc" or an
        // empty field is dropped, so the field keeps its previous number.
        OutlinedTextField(form.duree.toString(), { v -> v.toIntOrNull()?.let { onChange(it, "duree") } }, label = { Text("Durée (minutes)") }, singleLine = true)
        OutlinedTextField(form.lieu, { onChange(it, "lieu") }, label = { Text("Lieu") }, singleLine = true)
        OutlinedTextField(form.notes, { onChange(it, "notes") }, label = { Text("Notes") })
        // The form error, when present, is shown in red under the fields.
        form.error?.let { Text(it, color = Color(0xFFD32F2F)) }
    }
}

/** Le formulaire du dialogue d'ajout ; [linkedPatientId] fixe le patient quand l'écran est ouvert pour lui. */
class ReminderFormContent(
    private val linkedPatientId: Long?, private val options: List<*>, private val form: AddRendezVousState,
    private val onSave: Function2<*, *, *>, private val dateDialog: MaterialDialogState, private val timeDialog: MaterialDialogState
) : ScreenPart() {
    /**
     * RendezVousFields reports (value, field), but onSave takes (field, value), so the adapter
     * swaps the order. The options list is cast without checks, so a wrong element type fails only
     * when a PatientOption is read.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content(scope: Any?) = RendezVousFields(
        form, options as List<PatientOption>, linkedPatientId != null,
        { value, field -> (onSave as (Any?, Any?) -> Unit)(field, value) }, dateDialog, timeDialog
    )
}

/** Le bouton « Enregistrer » du dialogue d'ajout. */
class ConfirmContent(private val onSave: () -> Unit, private val form: AddRendezVousState, private val linkedPatientId: Long?, private val kind: Int) : ScreenPart() {
    /**
     * Saving happens only through onSave; checking the form is left to the view model's save.
     */
    @Composable
    override fun Content(scope: Any?) = Button(onClick = onSave) { Text("Enregistrer") }
}

/**
 * Le formulaire de l'éditeur (DetailsPanel), pour le patient [patientId] quand l'écran est ouvert pour
 * lui ; ses sélecteurs de date et d'heure ouvrent les dialogues de l'écran.
 */
class EditorBody(
    private val patientId: Long?, private val viewModel: AppointmentState, private val uiState: State<RendezVousUiState>,
    private val form: State<AddRendezVousState>, private val dateDialog: MaterialDialogState,
    private val timeDialog: MaterialDialogState, private val onNavigateBack: () -> Unit
) : ScreenPart() {
    @Composable
    override fun Content(scope: Any?) {
        val context = LocalContext.current
        // Platform dialog subclasses whose show() opens the screen's MaterialDialogState instead,
        // so DetailsPanel's calls to show() reach the library pickers. lazy delays building each
        // dialog until first use, and remember keeps the same instance across recompositions.
        val datePicker = remember { lazy { object : DatePickerDialog(context) { override fun show() = dateDialog.show() } } }
        val timePicker = remember { lazy { object : TimePickerDialog(context, null, 0, 0, true) { override fun show() = timeDialog.show() } } }
        // The scope must be the PaddingValues of the surrounding scaffold content, or the cast
        // throws.
        DetailsPanel(scope as PaddingValues, patientId, viewModel, uiState, form, datePicker, timePicker, onNavigateBack)
    }
}

/** Le formulaire de demande de rendez-vous : le médecin, le motif, la date, l'heure. */
class AppointmentFormContent(
    private val form: BookAppointmentState, private val onSend: Function2<*, *, *>, private val medecins: List<*>,
    private val dateDialog: MaterialDialogState, private val timeDialog: MaterialDialogState, private val kind: Int
) : ScreenPart() {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Content(scope: Any?) {
        // onSend expects (field, value); set takes (value, field) and swaps them, just as
        // ReminderFormContent does.
        val send = onSend as (Any?, Any?) -> Unit
        val set = { value: Any?, field: String -> send(field, value) }
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // With no doctors the notice appears, but the menu is still drawn, just empty.
            if (medecins.isEmpty()) Text("Aucun médecin disponible")
            // Le médecin, choisi dans le menu d'OptionMenuContent (0 : un profil par entrée, ViewActionTask 9).
            val medecinMenu = remember { androidx.compose.runtime.mutableStateOf(false) }
            androidx.compose.material3.ExposedDropdownMenuBox(medecinMenu.value, { medecinMenu.value = it }) {
                // The read-only anchor shows "Dr " plus the chosen name, or stays empty while no
                // name is selected, so a blank name never appears as a bare "Dr".
                OutlinedTextField(form.selectedMedecinNom.let { if (it.isBlank()) "" else "Dr $it" }, {}, modifier = Modifier.menuAnchor(), readOnly = true, label = { Text("Médecin") })
                // OptionMenuContent lists the doctors with variant 0, reports the choice through
                // onSend and closes the menu through its state.
                ExposedDropdownMenu(medecinMenu.value, { medecinMenu.value = false }) { app.ui.screens.OptionMenuContent(medecins, onSend, medecinMenu as U.X_2<*>, 0)(this, currentComposer as U.p_2, 0) }
            }
            OutlinedTextField(form.motif, { set(it, "motif") }, label = { Text("Motif") })
            // Le type de consultation, choisi dans le menu de ConsultationTypeDropdownContent (0).
            val typeMenu = remember { androidx.compose.runtime.mutableStateOf(false) }
            // A second, independent expanded flag, so the type menu and the doctor menu open and
            // close separately.
            androidx.compose.material3.ExposedDropdownMenuBox(typeMenu.value, { typeMenu.value = it }) {
                OutlinedTextField(form.type, {}, modifier = Modifier.menuAnchor(), readOnly = true, label = { Text("Type") })
                // ConsultationTypeDropdownContent lists the consultation types and writes the
                // choice through onSend.
                ExposedDropdownMenu(typeMenu.value, { typeMenu.value = false }) { ConsultationTypeDropdownContent(onSend, typeMenu as U.X_2<*>, 0)(this, currentComposer, 0) }
            }
            PickerButton("Date", form.date.toString(), dateDialog)
            PickerButton("Heure", form.heure.toString(), timeDialog)
            // The booking error, if any, is shown in red below the pickers.
            form.error?.let { Text(it, color = Color(0xFFD32F2F)) }
        }
    }
}

/** Le contenu d'une carte de rendez-vous local : titre, patient, date, lieu ; confirmer et supprimer. */
class RendezVousCardContent(
    private val isClickable: Boolean, private val rdv: RendezVousAvecPatient, private val isPast: Boolean,
    private val priorityColor: Long, private val onDelete: () -> Unit, private val showDialog: MutableState<Any?>
) : ScreenPart() {
    @Composable
    override fun Content(scope: Any?) {
        val r = rdv.rendezVous
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Color(Long) reads the low 32 bits as ARGB, so priorityColor must carry its alpha
            // byte, or the title is drawn fully transparent.
            Text(r.titre, fontWeight = FontWeight.Bold, color = Color(priorityColor))
            Text("${rdv.patient.nomComplet} · ${r.type.displayName}")
            Text("${r.dateHeure.affiche()} · ${r.dureeMinutes} min")
            // Optional details: a blank place is skipped, and "Confirmé" appears only for
            // confirmed appointments.
            if (r.lieu.isNotBlank()) Text(r.lieu, fontSize = 13.sp)
            if (r.estConfirme) Text("Confirmé", fontSize = 13.sp)
            // Actions appear only on clickable cards for appointments not yet past. The first
            // button only sets showDialog to true and leaves the change to the confirmation
            // dialog, and its label reflects the current estConfirme.
            if (isClickable && !isPast) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = { showDialog.value = true }) { Text(if (r.estConfirme) "Annuler la confirmation" else "Confirmer") }
                    TextButton(onClick = onDelete) { Text("Supprimer") }
                }
            }
        }
    }
}

/** Le bouton « Oui » du dialogue de confirmation d'un rendez-vous. */
class ConfirmAction(private val onClick: () -> Unit, private val isConfirmed: Boolean, private val showDialog: MutableState<Any?>, private val kind: Int) : ScreenPart() {
    @Composable
    override fun Content(scope: Any?) = Button(onClick = { onClick(); showDialog.value = false }) { Text("Oui") }
}

/** L'icône (5) ou le titre (6) du dialogue de confirmation. */
class ConfirmLabel(private val kind: Int, private val isConfirmed: Boolean) : ScreenPart() {
    @Composable
    override fun Content(scope: Any?) {
        // Kind 5 gives the icon and any other kind the title, whose question flips with
        // isConfirmed.
        if (kind == 5) Icon(Icons.Default.Event, contentDescription = null)
        else Text(if (isConfirmed) "Annuler la confirmation ?" else "Confirmer le rendez-vous ?")
    }
}

/** Le message du dialogue de confirmation. */
class ConfirmMessage(private val isConfirmed: Boolean, private val rdv: RendezVousAvecPatient, private val kind: Int) : ScreenPart() {
    @Composable
    override fun Content(scope: Any?) = Text(
        (if (isConfirmed) "Le rendez-vous « %s » du %s ne sera plus confirmé." else "Confirmer le rendez-vous « %s » du %s ?")
            .format(rdv.rendezVous.titre, rdv.rendezVous.dateHeure.affiche())
    )
}

/** Ferme le dialogue de confirmation. */
class StateToggle(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Always writes false whatever its kind, so it can only close the dialog, never open it.
        state.value = false
    }
}

/** Le contenu d'une carte de rendez-vous : titre et date. */
class AppointmentCardContent(private val appointment: RendezVousEntity, private val kind: Int) : ScreenPart() {
    @Composable
    override fun Content(scope: Any?) = Column(modifier = Modifier.padding(12.dp)) {
        Text(appointment.titre, fontWeight = FontWeight.Bold)
        // The entity's dateTime is shown with the shared dd/MM/yyyy HH:mm format.
        Text(appointment.dateTime.affiche())
    }
}

/** Une demande reçue par le médecin : patient, motif, date ; accepter ou refuser. */
class RequestContent(
    private val request: Appointment, private val dateTime: LocalDateTime?, private val onReject: () -> Unit, private val onAccept: () -> Unit
) : ScreenPart() {
    @Composable
    override fun Content(scope: Any?) = Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(request.patientName, fontWeight = FontWeight.Bold)
        Text(request.motif)
        // A request without a parsed date shows "Date inconnue" instead of failing.
        Text(dateTime?.affiche() ?: "Date inconnue", fontSize = 13.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Accept is the filled button and reject the text button; each only invokes its
            // callback.
            Button(onClick = onAccept) { Text("Accepter") }
            TextButton(onClick = onReject) { Text("Refuser") }
        }
    }
}

/** Le nombre d'un badge. */
class BadgeCount(private val count: Int, private val kind: Int) : ScreenPart() {
    @Composable
    override fun Content(scope: Any?) = Text(count.toString(), modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp), fontSize = 12.sp)
}
