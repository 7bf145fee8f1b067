package app.features

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp

/**
 * Les avis du médecin (route "mes_avis") sous leur forme compilée : le composer et les drapeaux en
 * dernier. La navigation ne lui donne que [onBack], qui dépile.
 */
fun TermsScreen(onBack: b7.a_2<Unit>, modifier: g0.r_2?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        Scaffold(
            topBar = { TopAppBar(title = { Text("Mes avis") }, navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }) }
        ) { padding ->
            Text("Aucun avis", modifier = Modifier.padding(padding).padding(16.dp))
        }
    }
    Nodes.call(content, composer, null)
}
