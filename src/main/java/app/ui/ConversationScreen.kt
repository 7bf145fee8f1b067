package app.ui

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import app.ui.screens.ReportActionContent
import app.viewmodel.ConversationViewModel
import com.google.firebase.messaging.t_2
import kotlinx.coroutines.flow.update

/**
 * La conversation [conversationId] (route "messagerie/{conversationId}?interlocuteur=...") : ses
 * messages, la saisie et l'envoi, l'appel audio ou vidéo de l'interlocuteur. [onStartCall] reçoit
 * (salle, nom, audio seul) : avec [callManager], l'appel part ici et la salle est "voip" (l'écran
 * d'appel) ; sans, la salle est l'uid appelé. [onBack] dépile ; sans [viewModel], celui de la route.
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
    val state by vm.state.collectAsState()
    val context = LocalContext.current
    val notice = remember { mutableStateOf(false) }
    val conversation = state.currentConversation
    val title = interlocuteur.ifBlank {
        conversation?.let { if (state.currentUserId == it.patientId) it.medecinNom else it.patientNom } ?: "Conversation"
    }
    // L'autre participant : le médecin pour le patient, le patient pour le médecin.
    val remoteUid = conversation?.let { if (state.currentUserId == it.patientId) it.medecinId else it.patientId }
    val call: (Boolean) -> Unit = { audioOnly ->
        if (remoteUid != null) {
            if (callManager != null) {
                callManager.startCall(remoteUid, state.currentUserId ?: "", title, !audioOnly)
                onStartCall("voip", title, audioOnly)
            } else {
                onStartCall(remoteUid, title, audioOnly)
            }
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } },
                actions = {
                    TextButton(onClick = { call(true) }, enabled = remoteUid != null) { Text("Appel audio") }
                    TextButton(onClick = { call(false) }, enabled = remoteUid != null) { Text("Appel vidéo") }
                }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                if (state.isLoading) CircularProgressIndicator()
                if (!state.isLoading && state.messages.isEmpty()) Text("Aucun message")
                for (message in state.messages.filterIsInstance<ChatMessageItem>()) {
                    val mine = message.envoyeurId == state.currentUserId
                    Text(if (mine) "Moi" else message.envoyeurNom, fontWeight = FontWeight.Bold)
                    // La bulle du message : son texte et sa pièce jointe (un rapport envoyé), que l'on ouvre.
                    ReportActionContent(message, mine, context, notice)()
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
                Button(onClick = { vm.sendMessage() }, enabled = state.inputText.isNotBlank() && !state.isLoading) { Text("Envoyer") }
            }
        }
    }
}
