package app.features

import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.Nodes
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.ScreenSlotContent
import app.ui.screens.HistoryViewModel

/**
 * Les avis du médecin (route "mes_avis") sous leur forme compilée : le composer et les drapeaux en
 * dernier. La navigation ne lui donne que [onBack], qui dépile. Le corps est celui de
 * ScreenSlotContent (cas 8) sur l'état de HistoryViewModel : la note moyenne et le nombre
 * d'avis, puis le chargement, l'erreur, l'absence d'avis ou les avis reçus.
 */
fun TermsScreen(onBack: b7.a_2<Unit>, modifier: g0.r_2?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { Reviews(onBack, hiltViewModel()) }
    Nodes.call(content, composer, null)
}

@Composable
private fun Reviews(onBack: () -> Unit, viewModel: HistoryViewModel) {
    val state = viewmodelsupport.ViewModelSupport.collectAsState(viewModel.uiState, currentComposer)
    Scaffold(
        topBar = { TopAppBar(title = { Text("Mes avis") }, navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }) }
    ) { padding -> ScreenSlotContent(state, 8)(padding, currentComposer, 0) }
}
