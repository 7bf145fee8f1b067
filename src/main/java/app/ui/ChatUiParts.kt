/*
 * Small composables and helpers for the chatbot screen, the emergency-call dialog, the
 * incoming-call screen, the session drawer and the patient edit form, each drawing one piece from
 * the values and callbacks it is given. Speech output shares one engine: toggleSpeech reads
 * VoiceManager.textToSpeech, and the file-level speakingState lets only one message's button show
 * that it is reading. For voice input, launchSpeechRecognizer starts recognition through a result
 * launcher, and handleSpeechResult reads the ActivityResult such a launcher returns.
 * PatientEditContent renders PatientEditUiState and sends each edit to
 * ContactRepository.updateField, opening the two date dialogs through their MaterialDialogState.
 */
package app.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ChatMessage
import app.sync.ChatSession
import app.ui.theme.ErrorRed
import app.ui.theme.Primary
import app.ui.theme.TextPrimaryLight
import app.viewmodel.ChatbotUiState
import app.viewmodel.ChatbotViewModel
import app.viewmodel.ContactRepository
import app.viewmodel.PatientEditUiState
import app.ui.screens.DatePickerDialogContent
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import com.vanpra.composematerialdialogs.MaterialDialogButtons
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.MaterialDialogState
import java.time.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// The pieces ChatUiHelpers' chatbot, emergency, call and markdown composables are built from.

@Composable
fun ChatTopBar(
    containerColor: Color,
    onNavigateBack: () -> Unit,
    viewModel: ChatbotViewModel,
    contentColor: Color,
    uiState: State<ChatbotUiState>,
    isDark: Boolean
) {
    // The title reads uiState.value on every recomposition, so a change of the current session's
    // title shows in the subtitle with no other wiring; each action button only forwards to a
    // ChatbotViewModel method and the bar holds no state of its own.
    TopAppBar(
        title = {
            Column {
                Text("ROLLY", color = contentColor, fontWeight = FontWeight.Bold)
                Text(uiState.value.currentSessionTitle, color = contentColor.copy(alpha = 0.7f), fontSize = 12.sp)
            }
        },
        navigationIcon = { TextButton(onClick = onNavigateBack) { Text("Retour", color = contentColor) } },
        actions = {
            IconButton(onClick = { viewModel.showSessions() }) {
                Icon(Icons.Default.Forum, contentDescription = "Discussions", tint = contentColor)
            }
            IconButton(onClick = { viewModel.startNewSession() }) {
                Icon(Icons.Default.Add, contentDescription = "Nouvelle discussion", tint = contentColor)
            }
            // Le dépôt des discussions passe par la vue des repas (ClearSessionCoroutine la demande).
            val store: app.viewmodel.ConfirmationController = androidx.hilt.navigation.compose.hiltViewModel()
            IconButton(onClick = { viewModel.clearDiscussion(store) }) {
                Icon(Icons.Default.Delete, contentDescription = "Effacer la discussion", tint = contentColor)
            }
            ChatUiHelpers.EmergencyCallButton(color = if (isDark) ErrorRed else contentColor)
        }
    )
}

@Composable
fun EmergencyCallIcon(number: String, color: Color) {
    // The number goes into the content description so screen readers announce it along with the
    // icon.
    Icon(Icons.Default.Call, contentDescription = "Appel d'urgence $number", tint = color)
}

/** Ouvre le composeur de téléphone avec [number] ; l'appel reste à confirmer par l'utilisateur. */
fun dialNumber(context: Context, number: String) {
    // ACTION_DIAL only opens the dialer with the number filled in and needs no call permission;
    // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an Activity, such
    // as the application context.
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

@Composable
fun DialogCancelButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) { Text("Annuler") }
}

@Composable
fun EmergencyDialogTitle() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Default.Warning, contentDescription = null, tint = ErrorRed)
        Spacer(Modifier.width(8.dp))
        Text("Appel d'urgence", fontWeight = FontWeight.Bold)
    }
}

@Composable
fun EmergencyNumberOptions(onConfirm: (String) -> Unit) {
    Column {
        // Fixed order, 119 first; a tap hands only the number, not the label, to onConfirm, and
        // what follows is left to the caller.
        for ((number, label) in listOf("119" to "Urgences médicales", "112" to "Numéro d'urgence européen")) {
            TextButton(onClick = { onConfirm(number) }) { Text("$number — $label") }
        }
    }
}

@Composable
fun ErrorCardContent(onDismiss: () -> Unit, title: String, message: String) {
    // The text column takes weight(1f), so long messages wrap within the space left and the OK
    // button stays at the right edge.
    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.Top) {
        Icon(Icons.Default.Warning, contentDescription = null, tint = ErrorRed)
        Spacer(Modifier.width(8.dp))
        Column(Modifier.weight(1f)) {
            Text(title, color = ErrorRed, fontWeight = FontWeight.Bold)
            Text(message, fontSize = 13.sp)
        }
        TextButton(onClick = onDismiss) { Text("OK") }
    }
}

@Composable
fun CallerInitial(callerName: String) {
    Box(contentAlignment = Alignment.Center) {
        // take(1) keeps just the first character and uppercase() here does not depend on the
        // device locale; "abc" shows "A", and an empty name gives an empty text rather than an
        // error.
        Text(callerName.take(1).uppercase(), color = Color.White, fontSize = 44.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun RejectCallIcon() {
    // Uses the same Call glyph as the audio variant of AcceptCallIcon; the two differ here only by
    // their content description.
    Icon(Icons.Default.Call, contentDescription = "Refuser l'appel", modifier = Modifier.size(32.dp))
}

@Composable
fun AcceptCallIcon(isVideoCall: Boolean) {
    // A video call swaps in the camera glyph; both variants keep the 32 dp size of RejectCallIcon.
    Icon(
        if (isVideoCall) Icons.Default.Videocam else Icons.Default.Call,
        contentDescription = "Accepter l'appel",
        modifier = Modifier.size(32.dp)
    )
}

@Composable
fun WarningLine(line: String) {
    // trim() drops leading and trailing whitespace, so only the 10 dp padding sets the gap around
    // the warning.
    Text(line.trim(), modifier = Modifier.padding(10.dp), color = ErrorRed, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
}

@Composable
fun ActionChipLabel(text: String, enabled: Boolean) {
    // enabled only dims the label to 40% alpha; it does not block taps, which is up to whatever
    // wraps this label.
    Text(
        text,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        color = Primary.copy(alpha = if (enabled) 1f else 0.4f),
        fontSize = 13.sp
    )
}

@Composable
fun UserMessageBubble(message: ChatMessage, isDark: Boolean) {
    Column(Modifier.padding(12.dp)) {
        // The text colour follows the theme; the time below reuses it at half alpha.
        Text(message.content, color = if (isDark) Color.White else TextPrimaryLight, fontSize = 15.sp)
        // A new formatter per composition renders timestamp, in epoch milliseconds, as 24-hour
        // HH:mm in the device's time zone, e.g. a message sent at a quarter past two in the
        // afternoon shows "14:15".
        Text(
            SimpleDateFormat("HH:mm", Locale.FRANCE).format(Date(message.timestamp)),
            color = (if (isDark) Color.White else TextPrimaryLight).copy(alpha = 0.5f),
            fontSize = 10.sp
        )
    }
}

/** Une bulle de la discussion dans une liste (composer, drapeaux) : le texte et l'heure du message. */
fun MessageBubble(message: ChatMessage, composer: androidx.compose.runtime.Composer, changed: Int) =
    androidx.compose.ui.node.Nodes.call(@Composable { UserMessageBubble(message, false) }, composer, null)

@Composable
fun UserAvatarIcon() {
    Box(contentAlignment = Alignment.Center) {
        // The Box has no modifier and wraps the 18 dp icon, so any size or background around it
        // comes from the caller's layout.
        Icon(Icons.Default.Person, contentDescription = null, tint = Primary, modifier = Modifier.size(18.dp))
    }
}

/** The assistant's round badge; [animated] is kept for callers, the badge is drawn still. */
@Composable
fun BotAvatar(size: Dp, animated: Boolean) {
    // size scales only the circle; the letter stays 14 sp at every size.
    Surface(modifier = Modifier.size(size), shape = CircleShape, color = Primary) {
        Box(contentAlignment = Alignment.Center) {
            Text("R", color = Color.White, fontWeight = FontWeight.Bold, fontSize = 14.sp)
        }
    }
}

/**
 * Points to the isSpeaking state of the message being read, so the next toggleSpeech call can set
 * that message back to not speaking; null until the first reading starts.
 */
private var speakingState: MutableState<Boolean>? = null

/** Crée le moteur de synthèse vocale, une fois pour l'application (TtsInitCoroutine). */
suspend fun kotlinx.coroutines.CoroutineScope.prepareSpeech(context: Context) = app.ui.screens.TtsInitCoroutine(context)(this)

/** Lit le message à voix haute, ou arrête la lecture en cours ; une seule lecture à la fois. */
fun toggleSpeech(message: ChatMessage, isSpeaking: MutableState<Boolean>) {
    // Without an engine in VoiceManager the call returns at once and leaves the state as it was.
    val tts = app.speech.VoiceManager.textToSpeech ?: return
    // A second tap on the message being read stops the engine and clears its flag; nothing new is
    // spoken.
    if (isSpeaking.value) {
        tts.stop()
        isSpeaking.value = false
        return
    }
    // Starting another message first marks the previous one as stopped, since QUEUE_FLUSH below
    // cuts off its speech.
    speakingState?.value = false
    // Markdown markers are not read aloud.
    val text = message.content.replace(Regex("[*#|`]"), "")
    // QUEUE_FLUSH drops whatever is queued or playing, and the message id serves as the utterance
    // id; e.g. the content "**Dose** | 2" is spoken as "Dose  2".
    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, message.id)
    isSpeaking.value = true
    // Saved so that the next message started can reset this one's button.
    speakingState = isSpeaking
}

@Composable
fun SpeakButtonLabel(isSpeaking: MutableState<Boolean>) {
    // The label follows the shared flag, so when toggleSpeech resets another message its label
    // switches back to "Écouter".
    Text(if (isSpeaking.value) "Arrêter" else "Écouter", color = Primary, fontSize = 12.sp)
}

@Composable
fun SessionDrawerContent(
    onNewChat: () -> Unit,
    sessions: List<ChatSession>,
    currentSessionId: String?,
    onSelect: (ChatSession) -> Unit,
    onDelete: (ChatSession) -> Unit,
    onDismiss: () -> Unit
) {
    // Title row, new-chat button, then the list filling the remaining height through weight(1f).
    Column(Modifier.fillMaxSize().padding(12.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Discussions", color = Color.White, fontWeight = FontWeight.Bold, fontSize = 18.sp, modifier = Modifier.weight(1f))
            TextButton(onClick = onDismiss) { Text("Fermer") }
        }
        Button(onClick = onNewChat, modifier = Modifier.fillMaxWidth()) { Text("Nouvelle discussion") }
        Spacer(Modifier.height(8.dp))
        // The empty notice is drawn above the LazyColumn, which still composes with no rows.
        if (sessions.isEmpty()) {
            Text("Aucune discussion enregistrée.", color = Color.White.copy(alpha = 0.5f), fontSize = 13.sp)
        }
        LazyColumn(Modifier.weight(1f)) {
            // Keyed by session id so rows keep their identity when sessions are added or deleted;
            // LazyColumn throws if two sessions share an id.
            items(sessions, key = { it.id }) { session ->
                ChatUiHelpers.SessionItem(
                    session = session,
                    isSelected = session.id == currentSessionId,
                    onClick = { onSelect(session) },
                    onDelete = { onDelete(session) }
                )
            }
        }
    }
}

@Composable
fun SessionItemContent(onDelete: () -> Unit, session: ChatSession) {
    Row(Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(session.title, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            // A blank preview is left out rather than shown as an empty line.
            if (session.lastPreview.isNotBlank()) {
                Text(session.lastPreview, color = Color.White.copy(alpha = 0.5f), fontSize = 12.sp, maxLines = 1)
            }
            // The count is followed by the last-message time as day/month hour:minute, formatted
            // in the device's time zone from lastMessageAt in epoch milliseconds.
            Text(
                "${session.messageCount} messages · " +
                    SimpleDateFormat("dd/MM HH:mm", Locale.FRANCE).format(Date(session.lastMessageAt)),
                color = Color.White.copy(alpha = 0.4f),
                fontSize = 11.sp
            )
        }
        TextButton(onClick = onDelete) { Text("Supprimer", color = ErrorRed, fontSize = 12.sp) }
    }
}

@Composable
fun PatientEditTopBar(onNavigateBack: () -> Unit) {
    TopAppBar(
        title = { Text("Modifier le patient", fontWeight = FontWeight.Bold) },
        navigationIcon = { TextButton(onClick = onNavigateBack) { Text("Retour") } }
    )
}

/** Passes the first recognised phrase on; a cancelled or empty recognition does nothing. */
fun handleSpeechResult(result: ActivityResult, onTextRecognized: (String) -> Unit, context: Context) {
    // A cancelled or failed recognition, any code but RESULT_OK, returns without calling back.
    if (result.resultCode != Activity.RESULT_OK) return
    // Only the first entry of the results list is used; missing data, a missing extra or an empty
    // list all give null.
    val text = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
    // Null and whitespace-only text are both dropped, so onTextRecognized only ever receives
    // non-blank text.
    if (!text.isNullOrBlank()) onTextRecognized(text)
}

/** Lance la reconnaissance vocale en français ; sans service de reconnaissance, un message le dit. */
fun launchSpeechRecognizer(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>, context: Context, prompt: String) {
    // Free-form language model with French as the language; prompt is the text the recognizer
    // shows while listening.
    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fr-FR")
        .putExtra(RecognizerIntent.EXTRA_PROMPT, prompt)
    // When no app handles ACTION_RECOGNIZE_SPEECH, launch throws ActivityNotFoundException; it is
    // caught and turned into a short toast instead of a crash.
    try {
        launcher.launch(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, "Reconnaissance vocale indisponible", Toast.LENGTH_SHORT).show()
    }
}

@Composable
fun MicIcon(tint: Color) {
    // Draws the word "Micro" in the given tint in place of an icon.
    Text("Micro", color = tint, fontSize = 12.sp)
}

@Composable
fun MaterialDialogButtons.DateDialogButtons() {
    // Same two buttons as TimeDialogButtons: OK to accept, Annuler to dismiss.
    positiveButton("OK")
    negativeButton("Annuler")
}

@Composable
fun MaterialDialogButtons.TimeDialogButtons() {
    positiveButton("OK")
    negativeButton("Annuler")
}

/** Date de naissance du patient (DatePickerDialogContent, kind 0). */
@Composable
fun MaterialDialogScope.PatientDatePicker(viewModel: ContactRepository, uiState: State<PatientEditUiState>) {
    // Builds the dialog body for kind 0 and runs it at once with this MaterialDialogScope as its
    // argument.
    DatePickerDialogContent(0, viewModel, uiState)(this)
}

/** Date du diagnostic (DatePickerDialogContent, kind 1) : le second dialogue de l'écran. */
@Composable
fun MaterialDialogScope.PatientTimePicker(viewModel: ContactRepository, uiState: State<PatientEditUiState>) {
    DatePickerDialogContent(1, viewModel, uiState)(this)
}

/**
 * Built once for the file; a DateTimeFormatter is immutable, so both dates below share it, written
 * as two-digit day and month then four-digit year.
 */
private val patientDateFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy")

/**
 * Le formulaire du patient : identité, dates (ouvertes dans leurs dialogues), sexe, type de
 * diabète, mesures et notes, puis l'enregistrement.
 */
@Composable
fun PatientEditContent(
    padding: PaddingValues,
    viewModel: ContactRepository,
    uiState: State<PatientEditUiState>,
    dateDialogState: MaterialDialogState,
    timeDialogState: MaterialDialogState,
    onNavigateBack: () -> Unit,
) {
    // Read once at the top so every field in this pass shows the same state snapshot.
    val state = uiState.value
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Every edit goes through updateField as the new value plus the field's name as a string;
        // sexe, typeDiabete and the cleared diagnosis date below use the same call with a non-text
        // value or null.
        PatientTextField(state.nom, "Nom") { viewModel.updateField(it, "nom") }
        PatientTextField(state.prenom, "Prénom") { viewModel.updateField(it, "prenom") }
        TextButton(onClick = { dateDialogState.show() }) {
            // dateNaissance is formatted without a null check, while dateDiagnostic below is
            // optional.
            Text("Date de naissance : ${state.dateNaissance.format(patientDateFormat)}")
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip per Sexe constant in declaration order, labelled with the constant's name;
            // the chip whose constant equals state.sexe is shown selected.
            for (sexe in Sexe.values()) {
                FilterChip(selected = state.sexe == sexe, onClick = { viewModel.updateField(sexe, "sexe") }, label = { Text(sexe.name) })
            }
        }
        PatientTextField(state.telephone, "Téléphone") { viewModel.updateField(it, "telephone") }
        PatientTextField(state.email, "Email") { viewModel.updateField(it, "email") }
        PatientTextField(state.adresse, "Adresse") { viewModel.updateField(it, "adresse") }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Same chip scheme for TypeDiabete, selected by state.typeDiabete.
            for (type in TypeDiabete.values()) {
                FilterChip(selected = state.typeDiabete == type, onClick = { viewModel.updateField(type, "typeDiabete") }, label = { Text(type.name) })
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The diagnosis date opens through timeDialogState, the form's second dialog.
            TextButton(onClick = { timeDialogState.show() }) {
                // A null diagnosis date reads "non renseignée".
                Text("Date du diagnostic : ${state.dateDiagnostic?.format(patientDateFormat) ?: "non renseignée"}")
            }
            // Effacer appears only when a diagnosis date is set, and sends null to clear it.
            if (state.dateDiagnostic != null) {
                TextButton(onClick = { viewModel.updateField(null, "dateDiagnostic") }) { Text("Effacer") }
            }
        }
        // Measurements stay strings here; the form does no number parsing, so any typed text is
        // passed on as is.
        PatientTextField(state.poids, "Poids (kg)") { viewModel.updateField(it, "poids") }
        PatientTextField(state.taille, "Taille (cm)") { viewModel.updateField(it, "taille") }
        PatientTextField(state.tourDeTaille, "Tour de taille (cm)") { viewModel.updateField(it, "tourDeTaille") }
        PatientTextField(state.masseGrasse, "Masse grasse (%)") { viewModel.updateField(it, "masseGrasse") }
        PatientTextField(state.notes, "Notes") { viewModel.updateField(it, "notes") }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Annuler only navigates back; no field is reset or saved.
            TextButton(onClick = onNavigateBack) { Text("Annuler") }
            // Disabled while isSaving, so a further tap cannot start a second save while one runs,
            // and the label shows the progress.
            Button(onClick = { viewModel.savePatient() }, enabled = !state.isSaving) {
                Text(if (state.isSaving) "Enregistrement..." else "Enregistrer")
            }
        }
    }
}

@Composable
private fun PatientTextField(value: String, label: String, onValueChange: (String) -> Unit) {
    // Full-width outlined field; onValueChange forwards every keystroke to the caller.
    OutlinedTextField(value = value, onValueChange = onValueChange, modifier = Modifier.fillMaxWidth(), label = { Text(label) })
}
