package app.ui

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.call.CallManager
import app.model.ChatMessageItem
import app.ui.screens.DetailTopBarActions
import app.ui.screens.ReportActionContent
import app.ui.screens.ScrollToEndEffect
import app.ui.screens.UrlActionTask
import app.viewmodel.ConversationUiState
import java.io.File
import app.viewmodel.ConversationViewModel
import com.google.firebase.messaging.t_2
import kotlinx.coroutines.flow.update
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * La conversation [conversationId] (route "messagerie/{conversationId}?interlocuteur=...") : ses
 * messages, la saisie et l'envoi, l'appel audio ou vidéo de l'interlocuteur. [onStartCall] reçoit
 * (salle, nom, audio seul) : avec [callManager], l'appel part ici et la salle est "voip" (l'écran
 * d'appel) ; sans, ou la conversation pas encore lue, la salle est « renralin- » et le début de
 * l'id. [onBack] dépile ; sans [viewModel], celui de la route.
 * « Joindre un PDF » envoie un fichier ; le fichier joint d'un message s'ouvre, se télécharge ou
 * donne son lien.
 */
@Composable
fun ConversationScreen(
    conversationId: String,
    interlocuteur: String,
    onBack: () -> Unit,
    onStartCall: (Any?, Any?, Any?) -> Any?,
    callManager: CallManager?,
    viewModel: ConversationViewModel?,
) {
    val vm = viewModel ?: t_2.routeViewModel("conversation:$conversationId", Bundle().apply { putString("conversationId", conversationId) })
    @Suppress("UNCHECKED_CAST")
    val stateHolder = vm.state.collectAsState() as MutableState<ConversationUiState>
    val state by stateHolder
    val context = LocalContext.current
    val notice = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Le fichier choisi est copié dans le cache de l'app sous son nom, puis envoyé.
    val pdfPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            val name = uri.lastPathSegment?.substringAfterLast('/')?.ifBlank { null } ?: "document.pdf"
            val file = File(File(context.cacheDir, "envois").apply { mkdirs() }, name)
            scope.launch {
                val copied = withContext(Dispatchers.IO) {
                    runCatching { context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } }.isSuccess
                }
                if (copied) vm.sendFile(file)
            }
        }
    }
    val conversation = state.currentConversation
    val title = interlocuteur.ifBlank {
        conversation?.let { if (state.currentUserId == it.patientId) it.medecinNom else it.patientNom } ?: "Conversation"
    }
    // L'autre participant : le médecin pour le patient, le patient pour le médecin.
    val remoteUid = conversation?.let { if (state.currentUserId == it.patientId) it.medecinId else it.patientId }
    // Les boutons d'appel (ShareActionRunnable) lisent l'uid appelé dans draft.
    vm.draft = remoteUid ?: ""
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } },
                // Les boutons d'appel vidéo et audio (DetailTopBarActions) ; la salle sans CallManager vient de l'id.
                actions = { DetailTopBarActions(vm, callManager, stateHolder, title, onStartCall, conversationId) }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            val listState = rememberLazyListState()
            // Le dernier message reste en vue (ScrollToEndEffect).
            LaunchedEffect(state.messages.size) { ScrollToEndEffect(listState, stateHolder) }
            LazyColumn(Modifier.weight(1f).fillMaxWidth(), state = listState, verticalArrangement = Arrangement.spacedBy(6.dp)) {
                if (state.isLoading) item { CircularProgressIndicator() }
                if (!state.isLoading && state.messages.isEmpty()) item { Text("Aucun message") }
                items(state.messages.filterIsInstance<ChatMessageItem>()) { message ->
                    val mine = message.envoyeurId == state.currentUserId
                    Text(if (mine) "Moi" else message.envoyeurNom, fontWeight = FontWeight.Bold)
                    // La bulle du message : son texte et sa pièce jointe (un rapport envoyé), que l'on ouvre.
                    ReportActionContent(message, mine, context, notice)()
                    if (message.url.isNotBlank()) {
                        // Le menu du fichier joint : l'ouvrir, le télécharger ou copier son lien (UrlActionTask).
                        val menu = remember(message.id) { mutableStateOf(false) }
                        TextButton(onClick = { menu.value = true }) { Text("Fichier : ${message.fileName}") }
                        DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
                            DropdownMenuItem(text = { Text("Ouvrir") }, onClick = UrlActionTask(context, message, menu, 0))
                            DropdownMenuItem(text = { Text("Télécharger") }, onClick = UrlActionTask(context, message, menu, 1))
                            DropdownMenuItem(text = { Text("Copier le lien") }, onClick = UrlActionTask(context, message, menu, 2))
                        }
                    }
                }
            }
            state.error?.let { Text(it, color = Color(0xFFDC2626)) }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = state.inputText,
                    onValueChange = { text -> vm.uiState.update { it.copy(inputText = text) } },
                    modifier = Modifier.weight(1f),
                    label = { Text("Message") },
                )
                TextButton(onClick = { pdfPicker.launch("application/pdf") }, enabled = !state.isSending) { Text("Joindre un PDF") }
                Button(onClick = { vm.sendMessage() }, enabled = state.inputText.isNotBlank() && !state.isLoading) { Text("Envoyer") }
            }
        }
    }
}
