package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import app.call.CallManager
import app.call.CallScreen
import app.ui.ComposeScreens

/**
 * L'appel (route "videocall/{roomName}?interlocuteur={interlocuteur}&audioOnly={audioOnly}") sous
 * sa forme compilée : le composer et les drapeaux en dernier. [roomName] est l'uid appelé : le
 * CallManager du graphe l'appelle (vidéo sauf [audioOnly]) puis montre l'appel ; [onBack] dépile
 * quand l'appel est fini.
 */
fun VideoCallScreen(roomName: String, interlocuteur: String, audioOnly: Boolean, onBack: b7.a_2<Unit>, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { VideoCall(roomName, interlocuteur, audioOnly, onBack, ComposeScreens.callManager) }
    Nodes.call(content, composer, null)
}

@Composable
private fun VideoCall(roomName: String, interlocuteur: String, audioOnly: Boolean, onBack: () -> Unit, callManager: CallManager?) {
    if (callManager == null) {
        Scaffold(
            topBar = { TopAppBar(title = { Text(interlocuteur) }, navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }) }
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) { Text("Appel indisponible") }
        }
        return
    }
    // startCall ne fait rien quand un appel est déjà en cours.
    LaunchedEffect(callManager, roomName) { callManager.startCall(roomName, "", interlocuteur, !audioOnly) }
    CallScreen(callManager, onBack)
}
