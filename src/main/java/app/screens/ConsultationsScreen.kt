package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.UserRole
import app.viewmodel.MessagerieViewModel
import com.google.android.gms.common.api.internal.z_2

/**
 * La messagerie (route "messagerie") sous sa forme compilée : le composer et les drapeaux en
 * dernier. Une ligne par conversation (interlocuteur, dernier message) ; [onSelect] reçoit l'id de
 * la conversation touchée, [onBack] dépile.
 */
fun ConsultationsScreen(onBack: b7.a_2<Unit>, onSelect: b7.c_2<Any?, Unit>, modifier: g0.r_2?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { Messagerie(onBack, onSelect, hiltViewModel()) }
    Nodes.call(content, composer, null)
}

@Composable
private fun Messagerie(onBack: () -> Unit, onSelect: (Any?) -> Unit, viewModel: MessagerieViewModel) {
    val state by viewModel.uiStateFlow.collectAsState()
    Scaffold(
        topBar = { TopAppBar(title = { Text("Messagerie") }, navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }) }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (state.isLoading) CircularProgressIndicator()
            state.error?.let { Text(it, color = Color(0xFFDC2626)) }
            if (!state.isLoading && state.conversations.isEmpty()) Text("Aucune conversation")
            // Le patient voit le nom de son médecin, les autres celui du patient.
            val isPatient = state.currentProfile?.role != UserRole.MEDECIN
            state.conversations.forEach { c ->
                z_2.i(if (isPatient) c.labelForPatient else c.labelForOthers, c.dernierMessage, { onSelect(c.id) })
            }
        }
    }
}
