package app.features

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.viewmodel.ValidationViewModel
import com.google.android.gms.common.api.internal.z_2
import com.google.firebase.firestore.pipeline.MultiplexLambda

/**
 * Les validations (route "validations") sous leur forme compilée : le composer et les drapeaux en
 * dernier. Le patient voit chaque validation en une ligne (médecin, statut, commentaire) ; le médecin
 * voit la liste de la première version (MultiplexLambda 12), où chaque demande en attente se valide
 * ou se refuse avec un commentaire. [onBack] dépile.
 */
fun PrivacyScreen(onBack: b7.a_2<Unit>, modifier: g0.r_2?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { Validations(onBack, hiltViewModel()) }
    Nodes.call(content, composer, null)
}

@Composable
private fun Validations(onBack: () -> Unit, viewModel: ValidationViewModel) {
    // The state holder itself: the doctor's list (MultiplexLambda 12) reads it as a U.X_2.
    val holder = viewModel.uiState.collectAsState()
    val state by holder
    val snackbar = androidx.compose.runtime.remember { androidx.compose.material3.SnackbarHostState() }
    // L'erreur montrée une fois dans le snackbar, puis effacée (submitStateCoroutine).
    androidx.compose.runtime.LaunchedEffect(state.error) { app.ui.screens.submitStateCoroutine(holder as U.X_2<*>, snackbar, viewModel) }
    Scaffold(
        topBar = { TopAppBar(title = { Text("Validations") }, navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }) },
        snackbarHost = { androidx.compose.material3.SnackbarHost(snackbar) }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp).then(if (state.isMedecin) Modifier else Modifier.verticalScroll(rememberScrollState())), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (state.isLoading) CircularProgressIndicator()
            if (!state.isLoading && state.validations.isEmpty()) Text("Aucune validation")
            if (state.isMedecin) {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) { MultiplexLambda(12, holder, viewModel).invoke(this) }
            } else state.validations.forEach { v -> app.splash.JournalItemContent.ValidationCard(v, false) }
        }
    }
}
