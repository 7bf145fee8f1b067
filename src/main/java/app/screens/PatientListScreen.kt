package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import app.ui.screens.PatientListMode
import app.branerex.adapters.DispatchFunction
import app.viewmodel.PatientViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.SharingViewModel
import app.ui.screens.ComposeScreenLambda
import app.ui.screens.LazyItemContent3
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.runtime.currentComposer
import viewmodelsupport.ViewModelSupport
import com.google.android.gms.common.api.internal.z_2

/**
 * La liste des patients (routes "patients" et "patients/search") sous sa forme compilée : le
 * composer et les drapeaux en dernier. [mode] choisit le titre ; [onBack] dépile, [onSearch] ouvre
 * la recherche. En PLATFORM_SEARCH, les patients de la plateforme trouvés par nom ou e-mail
 * (SearchViewModel) et l'état de la demande d'accès (SharingViewModel). En MY_PATIENTS, les patients
 * de la base (PatientViewModel), filtrés par la saisie ; un patient touché passe son id à [onOpenPatient].
 * Puis ceux qui partagent leurs données avec le médecin (SharingViewModel), filtrés par la même
 * saisie : [onOpenShared] (uid, nom) ouvre le patient partagé. [onAdd] ouvre la fiche d'un nouveau patient.
 */
fun PatientListScreen(
    onBack: b7.a_2<Unit>,
    onOpenPatient: b7.c_2<Any?, Unit>,
    onSearch: b7.a_2<Unit>,
    onOpenShared: b7.e_2<Any?, Any?, Unit>,
    mode: PatientListMode,
    modifier: g0.r_2?,
    composer: Composer,
    changed: Int,
    onAdd: b7.a_2<Unit>? = null,
) {
    val content: @Composable () -> Unit = {
        val title = if (mode == PatientListMode.PLATFORM_SEARCH) "Rechercher un patient" else "Mes patients"
        Scaffold(
            topBar = { TopAppBar(title = { Text(title) }, navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }) }
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (mode == PatientListMode.MY_PATIENTS) {
                    z_2.i("Rechercher un patient", "", onSearch)
                    onAdd?.let { Button(onClick = it, modifier = Modifier.fillMaxWidth()) { Text("Ajouter un patient") } }
                    val viewModel = hiltViewModel<PatientViewModel>()
                    val state by viewModel.uiState.collectAsState()
                    // La saisie filtre aussi les patients partagés (SharingViewModel.updateSearchQuery, par DispatchFunction).
                    val sharing = hiltViewModel<SharingViewModel>()
                    val onQuery = DispatchFunction(1, sharing, SharingViewModel::class.java, "updateSearchQuery", "updateSearchQuery(Ljava/lang/String;)V", 0, 29)
                    OutlinedTextField(value = state.searchQuery, onValueChange = { viewModel.query.value = it; onQuery(it) }, label = { Text("Nom du patient") }, modifier = Modifier.fillMaxWidth())
                    state.error?.let { Text(it) }
                    if (!state.isLoading && state.patients.isEmpty()) Text("Aucun patient")
                    // Un patient par carte (PatientListItem 1, PatientCardContent) ; touché, son id va à onOpenPatient.
                    val patients = state.patients
                    LazyColumn { (this as A.i).O(patients.size, null, { null }, c0.a_2(app.ui.screens.PatientListItem(patients, onOpenPatient, 1), true, 0)) }
                    // Les patients qui partagent leurs données avec le médecin connecté, filtrés par la même saisie.
                    val shared by sharing.uiState.collectAsState()
                    shared.sharings.filter { it.patientNom.contains(shared.searchQuery, ignoreCase = true) }
                        .forEach { share -> z_2.i(share.patientNom, "Données partagées", { onOpenShared(share.patientUid, share.patientNom) }) }
                } else {
                    // La recherche sur la plateforme : un patient trouvé reçoit la demande d'accès du médecin.
                    val search = hiltViewModel<SearchViewModel>()
                    val sharing = hiltViewModel<SharingViewModel>()
                    val searchState = ViewModelSupport.collectAsState(search.uiState, currentComposer)
                    val sharingState = ViewModelSupport.collectAsState(sharing.uiState, currentComposer)
                    OutlinedTextField(
                        value = searchState.value.query, onValueChange = { search.onQueryChange(it) }, label = { Text("Nom ou e-mail") },
                        trailingIcon = { ComposeScreenLambda(10, searchState, search)() }, modifier = Modifier.fillMaxWidth()
                    )
                    Button(onClick = { search.search() }, modifier = Modifier.fillMaxWidth()) { Text("Rechercher") }
                    sharingState.value.message?.let { Text(it) }
                    if (searchState.value.results.isEmpty()) ComposeScreenLambda(9, searchState, mode)()
                    val results = searchState.value.results
                    LazyColumn { (this as A.i).O(results.size, null, { null }, c0.a_2(LazyItemContent3(results, sharing, sharingState, 6), true, 0)) }
                }
            }
        }
    }
    Nodes.call(content, composer, null)
}
