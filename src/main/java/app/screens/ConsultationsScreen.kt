package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.UserRole
import app.ui.screens.LazyItemContent3
import app.ui.screens.MessagingScreenContent
import app.ui.screens.ToggleAction
import app.viewmodel.MessagerieViewModel

/**
 * La messagerie (route "messagerie") sous sa forme compilée : le composer et les drapeaux en
 * dernier. La liste des conversations est MessagingScreenContent (chargement, liste vide ou une
 * ligne par conversation, sous son aide) ; [onSelect] reçoit l'id de la conversation touchée,
 * [onBack] dépile. Le bouton + d'un patient ouvre la liste de ses médecins (LazyItemContent3, cas 5) :
 * un médecin touché lui ouvre une conversation.
 */
fun ConsultationsScreen(onBack: b7.a_2<Unit>, onSelect: b7.c_2<Any?, Unit>, modifier: g0.r_2?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { Messagerie(onBack, onSelect, hiltViewModel()) }
    Nodes.call(content, composer, null)
}

@Composable
private fun Messagerie(onBack: () -> Unit, onSelect: (Any?) -> Unit, viewModel: MessagerieViewModel) {
    val state = viewmodelsupport.ViewModelSupport.collectAsState(viewModel.uiStateFlow, currentComposer)
    val ui = state.value
    val patient = ui.currentProfile?.role == UserRole.PATIENT
    Scaffold(
        topBar = { TopAppBar(title = { Text("Messagerie") }, navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }) },
        floatingActionButton = {
            if (patient && !ui.showNouvelleConversation) {
                FloatingActionButton(onClick = { ToggleAction(viewModel, 1).invoke() }) { Icon(Icons.Filled.Add, "Nouvelle conversation") }
            }
        }
    ) { padding ->
        if (patient && ui.showNouvelleConversation) {
            LazyColumn(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                item { TextButton(onClick = { ToggleAction(viewModel, 0).invoke() }) { Text("Annuler") } }
                (this as A.i).O(ui.medecins.size, null, { null }, c0.a_2(LazyItemContent3(ui.medecins, viewModel, onSelect, 5), true, 0))
            }
        } else {
            MessagingScreenContent(padding, state, { conversation -> onSelect(conversation.id) })
        }
    }
}
