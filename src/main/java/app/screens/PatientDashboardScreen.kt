package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.screens.recipientPhoneSync
import app.viewmodel.PatientSummaryViewModel
import app.ui.screens.ComposeLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import com.google.android.gms.common.api.internal.z_2

/**
 * Le suivi d'un patient (route "patient/{patientId}") sous sa forme compilée : le composer et les
 * drapeaux en dernier. Le résumé du patient [patientId] (PatientSummaryViewModel), une ligne par
 * destination donnée (la fiche, la glycémie, les médicaments et les rendez-vous) et sa suppression,
 * confirmée dans une boîte de dialogue ; [onBack] dépile, aussi une fois le patient supprimé.
 */
fun PatientDashboardScreen(
    patientId: Long,
    onBack: b7.a_2<Unit>,
    onEdit: b7.a_2<Unit>,
    onGlucose: b7.a_2<Unit>,
    onMedicaments: b7.a_2<Unit>,
    onRendezVous: b7.a_2<Unit>,
    modifier: g0.r_2?,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        val viewModel = hiltViewModel<PatientSummaryViewModel>()
        val stateHolder = viewModel.uiState.collectAsState()
        val state by stateHolder
        // Une erreur passe par le snackbar, puis est effacée de l'état (recipientPhoneSync).
        val snackbarHostState = remember { SnackbarHostState() }
        LaunchedEffect(state.error) { recipientPhoneSync(stateHolder as U.X_2<*>, snackbarHostState, viewModel) }
        val confirming = remember { mutableStateOf(false) }
        LaunchedEffect(state.deleteSuccess) { if (state.deleteSuccess) onBack() }
        val title = state.patient?.let { "${it.prenom} ${it.nom}" } ?: "Patient n° $patientId"
        // Le contenu : le ComposeLambda (cas 1 : en-tête, statistiques, actions, informations).
        val summary = remember { ComposeLambda(stateHolder, onEdit, onGlucose, { confirming.value = true }, 1) }
        Scaffold(topBar = { TopAppBar(title = { Text(title) }) }, snackbarHost = { SnackbarHost(snackbarHostState) }, bottomBar = {
            Column {
                z_2.i("Médicaments", "Médicaments actifs : ${state.activeMedicaments}", onMedicaments)
                z_2.i("Rendez-vous", "Rendez-vous à venir : ${state.upcomingRendezVous}", onRendezVous)
                z_2.i("Retour", "", onBack)
            }
        }) { padding -> Nodes.call(summary, currentComposer, padding) }
        if (confirming.value) AlertDialog(
            onDismissRequest = { confirming.value = false },
            title = { Text("Supprimer $title ?") },
            text = { Text("Ses mesures, médicaments et rendez-vous seront supprimés.") },
            confirmButton = { TextButton(onClick = { confirming.value = false; viewModel.deletePatient() }) { Text("Supprimer") } },
            dismissButton = { TextButton(onClick = { confirming.value = false }) { Text("Annuler") } },
        )
    }
    Nodes.call(content, composer, null)
}
