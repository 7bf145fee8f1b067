/*
 * Shows the community screen: AddPatientScreen places the Community composable into the caller's
 * composition, and Community reads CommunityViewModel's uiState to show the member count, a
 * loading spinner, the message field with its send button and the list of posts. Edits go to the
 * view model through DispatchFunction, sending goes to submitPost, and the post list and the error
 * snackbar both read the same state holder.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.branerex.adapters.DispatchFunction
import androidx.compose.foundation.lazy.LazyColumn
import app.ui.StateUpdateLambda
import app.ui.screens.UpdateFieldStateJob
import app.viewmodel.CommunityViewModel

/**
 * La communauté (route "community") sous sa forme compilée : le composer et les drapeaux en
 * dernier. Le nombre de membres, le message à publier (sa saisie passe par DispatchFunction,
 * cas 8) puis les messages (auteur, texte) ; une erreur s'affiche une fois ; [onBack] dépile.
 */
fun AddPatientScreen(onBack: b7.a_2<Unit>, modifier: g0.r_2?, composer: Composer, changed: Int) {
    // hiltViewModel is a composable call, so it is resolved inside this lambda, once the
    // composition is running.
    val content: @Composable () -> Unit = { Community(onBack, hiltViewModel()) }
    Nodes.call(content, composer, null)
}

@Composable
private fun Community(onBack: () -> Unit, viewModel: CommunityViewModel) {
    // The State holder itself is kept, not just its value, because UpdateFieldStateJob and
    // StateUpdateLambda below both read it.
    val uiState = viewmodelsupport.ViewModelSupport.collectAsState(viewModel.uiState, androidx.compose.runtime.currentComposer)
    val state by uiState
    // remember keeps one SnackbarHostState across recompositions, so the effect and the
    // SnackbarHost work on the same host.
    val snackbarHostState = remember { SnackbarHostState() }
    // Une erreur de publication s'affiche une fois, puis l'état l'oublie (UpdateFieldStateJob).
    LaunchedEffect(state.error) { UpdateFieldStateJob(uiState, snackbarHostState, viewModel)() }
    Scaffold(
        topBar = { TopAppBar(title = { Text("Communauté") }, navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }) },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("${state.membersCount} membres")
            // The spinner sits above the field and the list without replacing them.
            if (state.isLoading) CircularProgressIndicator()
            // Each keystroke goes to CommunityViewModel.onInputChange, and the field shows
            // state.inputText, so the view model holds the text.
            val onInput = DispatchFunction(1, viewModel, CommunityViewModel::class.java, "onInputChange", "onInputChange(Ljava/lang/String;)V", 0, 8)
            OutlinedTextField(value = state.inputText, onValueChange = { onInput(it) }, label = { Text("Votre message") }, modifier = Modifier.fillMaxWidth())
            // The button is enabled only for non-blank text while nothing loads: "   " disables
            // it, and so does a pending post.
            Button(onClick = { viewModel.submitPost() }, enabled = state.inputText.isNotBlank() && !state.isLoading) { Text("Envoyer") }
            // Les messages, chacun dans sa bulle (StateUpdateLambda 3, ListItemRenderer2 0).
            @Suppress("UNCHECKED_CAST")
            LazyColumn(Modifier.weight(1f)) { StateUpdateLambda(uiState as U.X_2<Any?>, 3)(this) }
        }
    }
}
