package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.UserRole
import app.ui.screens.LazyItemContent3
import app.ui.screens.ToggleAction
import app.viewmodel.MessagerieViewModel

/**
 * La messagerie (route "messagerie") sous sa forme compilée : le composer et les drapeaux en
 * dernier. Une ligne par conversation (LazyItemContent3, cas 4 : interlocuteur, non-lus, dernier
 * message) ; [onSelect] reçoit l'id de la conversation touchée, [onBack] dépile. Un patient ouvre
 * aussi la liste de ses médecins (cas 5) : un médecin touché lui ouvre une conversation.
 */
fun ConsultationsScreen(onBack: b7.a_2<Unit>, onSelect: b7.c_2<Any?, Unit>, modifier: g0.r_2?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { Messagerie(onBack, onSelect, hiltViewModel()) }
    Nodes.call(content, composer, null)
}

@Composable
private fun Messagerie(onBack: () -> Unit, onSelect: (Any?) -> Unit, viewModel: MessagerieViewModel) {
    val state = viewmodelsupport.ViewModelSupport.collectAsState(viewModel.uiStateFlow, currentComposer)
    Scaffold(
        topBar = { TopAppBar(title = { Text("Messagerie") }, navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }) }
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            val ui = state.value
            if (ui.isLoading) item { CircularProgressIndicator() }
            ui.error?.let { item { Text(it, color = Color(0xFFDC2626)) } }
            if (ui.currentProfile?.role == UserRole.PATIENT) {
                if (ui.showNouvelleConversation) {
                    item { TextButton(onClick = { ToggleAction(viewModel, 0).invoke() }) { Text("Annuler") } }
                    (this as A.i).O(ui.medecins.size, null, { null }, c0.a_2(LazyItemContent3(ui.medecins, viewModel, onSelect, 5), true, 0))
                } else {
                    item { TextButton(onClick = { ToggleAction(viewModel, 1).invoke() }) { Text("Nouvelle conversation") } }
                }
            }
            if (!ui.isLoading && ui.conversations.isEmpty()) item { Text("Aucune conversation") }
            (this as A.i).O(ui.conversations.size, null, { null }, c0.a_2(LazyItemContent3(ui.conversations, onSelect, state, 4), true, 0))
        }
    }
}
