package app.features

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.screens.SharedPatientViewModel

/**
 * Le patient partagé (route "shared_patient/{patientUid}?patientNom={patientNom}") sous sa forme
 * compilée : le composer et les drapeaux en dernier. Le nom reçu, puis le profil que le partage
 * donne ; [onBack] dépile, [onRendezVous] ouvre les rendez-vous.
 */
fun PatientRequestScreen(
    patientUid: String,
    patientName: String,
    onBack: b7.a_2<Unit>,
    onRendezVous: b7.a_2<Unit>,
    modifier: g0.r_2?,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = { SharedPatient(patientName, onBack, onRendezVous, hiltViewModel()) }
    Nodes.call(content, composer, null)
}

@Composable
internal fun SharedPatient(patientName: String, onBack: () -> Unit, onRendezVous: () -> Unit, viewModel: SharedPatientViewModel) {
    val state by viewModel.uiState.collectAsState()
    Scaffold(
        topBar = { TopAppBar(title = { Text(patientName) }, navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }) }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (state.isLoading) CircularProgressIndicator()
            state.error?.let { Text(it, color = Color(0xFFDC2626)) }
            state.patientProfile?.let { p ->
                Text("${p.prenom} ${p.nom}", fontWeight = FontWeight.Bold)
                if (p.email.isNotBlank()) Text(p.email)
                if (p.telephone.isNotBlank()) Text(p.telephone)
            }
            Button(onClick = onRendezVous) { Text("Rendez-vous") }
        }
    }
}
