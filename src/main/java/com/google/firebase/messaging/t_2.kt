package com.google.firebase.messaging

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.viewmodel.GlucoseViewModel
import app.ui.screens.StatsCardContent
import androidx.compose.material.icons.filled.DateRange
import app.viewmodel.GlucoseFilter
import app.viewmodel.ProfileRepository
import app.viewmodel.ReportViewModel
import app.viewmodel.SaveGlucoseReading
import com.google.android.gms.common.api.internal.z_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Composables de l'accueil sous ce nom court : la courbe d'évolution (f, g ; d pour deux séries)
 * et un repère de sa légende (o). Les lambdas décompilées passent le composer et leurs drapeaux. Rien n'est dessiné :
 * la courbe montre ses points en texte (un point prédit, la moyenne d'un jour). Les écrans des glycémies d'un patient (h) et des rapports (s).
 */
object t_2 {
    /** Les couleurs de la barre du haut des écrans : fond de la couleur primaire, titre et icônes blancs. */
    @JvmStatic
    fun z(composer: Composer) = R.h3_2.b(app.ui.theme.Primary.value, app.ui.theme.Primary.value, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, composer, 0)

    /** verticalScroll(state) et rememberScrollState() sous la forme compilée que les écrans appellent. */
    @JvmStatic
    fun Q(modifier: Modifier, state: androidx.compose.foundation.ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun L(composer: Composer): androidx.compose.foundation.ScrollState {
        val read: @Composable () -> androidx.compose.foundation.ScrollState = { rememberScrollState() }
        return (read as (Composer, Int) -> androidx.compose.foundation.ScrollState)(composer, 0)
    }

    /** La courbe de [items] (une valeur par point). */
    @JvmStatic
    fun f(items: List<*>, modifier: Modifier?, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { chart(items, modifier ?: Modifier) }, composer!!, null)

    /** Deux séries sur la même courbe : [items] puis [secondaryItems]. */
    @JvmStatic
    fun d(items: List<*>, secondaryItems: List<*>, modifier: Modifier?, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { chart(items + secondaryItems, modifier ?: Modifier) }, composer!!, null)

    /** La même courbe, pour la liste de la seconde section. */
    @JvmStatic
    fun g(items: List<*>, modifier: Modifier?, composer: Composer?, changed: Int) = f(items, modifier, composer, changed)

    @Composable
    internal fun chart(items: List<*>, modifier: Modifier) {
        Column(modifier = modifier) {
            if (items.isEmpty()) {
                Text("Aucune mesure", fontSize = 13.sp)
            } else {
                Text("${items.size} mesures", fontSize = 13.sp)
                for (item in items) Text(when (item) {
                    is app.viewmodel.PredictivePoint -> point(item)
                    is app.sync.DailyGlucoseAverage -> "${item.average.toInt()} mg/dL le ${item.date.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM"))} (${item.count} mesures)"
                    else -> item.toString()
                }, fontSize = 11.sp)
            }
        }
    }

    /** Un point de la prédiction : sa valeur et son heure (relevée ou prévue) par rapport à maintenant. */
    private fun point(p: app.viewmodel.PredictivePoint): String =
        "${p.value.toInt()} mg/dL à ${"%+.1f".format(java.util.Locale.FRANCE, p.hoursFromNow)} h" + if (p.isPrediction) " (prévu)" else ""

    /** Repère de légende : une pastille de [color] et [label]. */
    @JvmStatic
    fun o(changed: Int, color: Long, composer: Composer?, label: String) =
        Nodes.call(@Composable { legend(Color(color), label) }, composer!!, null)

    /** Un libellé [label] écrit dans la couleur [color] (une valeur d'une légende, la légende d'un message). */
    @JvmStatic
    fun b(changed: Int, color: Long, composer: Composer?, label: String) =
        Nodes.call(@Composable { Text(label, color = Color(color), fontSize = 12.sp) }, composer!!, null)

    @Composable
    internal fun legend(color: Color, label: String) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(end = 12.dp)) {
            Spacer(Modifier.size(10.dp).background(color, CircleShape))
            Spacer(Modifier.width(4.dp))
            Text(label, fontSize = 11.sp)
        }
    }

    /**
     * Le view model d'une route sous la clé [key], fait par la fabrique du propriétaire courant avec
     * [args] pour arguments (son SavedStateHandle les lit), comme celui d'une entrée de navigation.
     */
    @Composable
    inline fun <reified VM : ViewModel> routeViewModel(key: String, args: Bundle): VM {
        val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val defaults = owner as? HasDefaultViewModelProviderFactory
        val extras = R1.c_2(defaults?.defaultViewModelCreationExtras ?: R1.a_2.b)
        extras[DEFAULT_ARGS_KEY] = args
        val factory = defaults?.defaultViewModelProviderFactory ?: ViewModelProvider.NewInstanceFactory()
        return ViewModelProvider(owner.viewModelStore, factory, extras)[key, VM::class.java]
    }

    /**
     * Les glycémies du patient [patientId] (route "glucose/{patientId}") : [onBack] dépile ; sans
     * [viewModel], celui de la route.
     */
    @JvmStatic
    fun h(patientId: Long, onBack: () -> Unit, viewModel: GlucoseViewModel?, composer: Composer?, changed: Int) =
        Nodes.call(@Composable {
            glucoseScreen(onBack, viewModel ?: routeViewModel("glucose:$patientId", Bundle().apply { putLong("patientId", patientId) }))
        }, composer!!, null)

    /** Le patient, la saisie d'une glycémie, les statistiques sur 30 jours et les lectures. */
    @Composable
    internal fun glucoseScreen(onBack: () -> Unit, viewModel: GlucoseViewModel) {
        val state by viewModel.uiState.collectAsState()
        val patient = state.patient
        // Une mesure enregistrée : « Ajouté avec succès » une fois, puis saved remis à faux (StateUpdateJob).
        val snackbar = androidx.compose.runtime.remember { androidx.compose.material3.SnackbarHostState() }
        val saved = viewmodelsupport.ViewModelSupport.collectAsState(viewModel.uiState, currentComposer)
        LaunchedEffect(saved.value.saved) { app.ui.screens.StateUpdateJob(saved, snackbar, viewModel) }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(if (patient != null) "Glycémie de ${patient.prenom} ${patient.nom}" else "Glycémie") },
                    navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }
                )
            },
            snackbarHost = { androidx.compose.material3.SnackbarHost(snackbar) }
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (state.isLoading) CircularProgressIndicator()
                state.error?.let { Text(it, color = Color(0xFFDC2626)) }
                // Les onglets (ViewModelActionLambda 7 à 9) : les glycémies, les HbA1c, le suivi (FormFieldsContent, ses puces).
                val shared = viewmodelsupport.ViewModelSupport.collectAsState(viewModel.uiState, currentComposer)
                Row { Nodes.call(app.ui.screens.FormFieldsContent(viewModel, shared, 1), currentComposer, null) }
                when (state.selectedFilter) {
                    GlucoseFilter.GLYCEMIE -> {
                        // La saisie (ReadingCardContent) : la valeur, le contexte en lecture seule dont la flèche ouvre
                        // le menu des contextes (ViewActionTask 5 le retient et ferme le menu), et « Enregistrer ».
                        val contextMenu = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
                        androidx.compose.material3.Card {
                            Nodes.call(app.ui.screens.ReadingCardContent(
                                { viewModel.viewModelScope.launch { SaveGlucoseReading(viewModel, null)(this); viewModel.loadData() } }, !state.isLoading, state.input,
                                { value -> viewModel.uiState.update { it.copy(input = value, error = null, saved = false) } }, state.contexte, { contextMenu.value = true }
                            ), currentComposer, this)
                        }
                        androidx.compose.material3.DropdownMenu(expanded = contextMenu.value, onDismissRequest = { contextMenu.value = false }) {
                            for (contexte in com.branerex.data.entity.ContexteGlucose.entries)
                                androidx.compose.material3.DropdownMenuItem(text = { Text(contexte.displayName) }, onClick = { app.branerex.ui.ViewActionTask(viewModel, contexte, contextMenu, 5)() })
                        }
                        if (!state.isLoading && state.glucoseHistory.isEmpty()) Text("Aucune mesure")
                        // Les lectures (LazyListContent2 1 : ListItemContent 0 par lecture).
                        androidx.compose.foundation.lazy.LazyColumn(Modifier.heightIn(max = LocalContext.current.resources.configuration.screenHeightDp.dp)) { app.ui.screens.LazyListContent2(state, viewModel, 1)(this as A.i) }
                    }
                    GlucoseFilter.HBA1C -> {
                        // Une HbA1c saisie (ViewModelActionLambda 2, SaveHbA1cJob) rejoint la liste.
                        LaunchedEffect(state.hbA1cSaved) { if (state.hbA1cSaved) { viewModel.loadData(); viewModel.uiState.update { it.copy(hbA1cSaved = false) } } }
                        Nodes.call(app.ui.screens.FormFieldsContent(viewModel, shared, 0), currentComposer, null)
                        Button(onClick = { app.ui.screens.ViewModelActionLambda(viewModel, 2).invoke() }, modifier = Modifier.fillMaxWidth()) { Text("Enregistrer l'HbA1c") }
                        // L'estimation depuis les glycémies (ViewModelActionLambda 12, CheckHbA1cAvailable), à la demande.
                        Button(onClick = { app.ui.screens.ViewModelActionLambda(viewModel, 12).invoke() }, modifier = Modifier.fillMaxWidth()) { Text("Estimer l'HbA1c") }
                        // L'estimation (RealKey1 1), puis l'historique (LazyListContent2 0 : ListItemContent 1 par HbA1c).
                        if (state.hba1cHistory.isEmpty()) Text("Aucune HbA1c")
                        androidx.compose.foundation.lazy.LazyColumn(Modifier.heightIn(max = LocalContext.current.resources.configuration.screenHeightDp.dp)) { app.ui.screens.LazyListContent2(state, viewModel, 0)(this as A.i) }
                    }
                    GlucoseFilter.SUIVI -> {
                        val stats = state.statistics
                        // L'écart sur 30 jours (GlucoseCardContent 1) et l'HbA1c estimée avec la moyenne (StatsCardContent, arrondie au dixième).
                        androidx.compose.material3.Card {
                            app.ui.screens.GlucoseCardContent(androidx.compose.material.icons.Icons.Filled.DateRange, app.ui.theme.Primary, "Min ${stats.minimum.toInt()} - Max ${stats.maximum.toInt()} mg/dL, dans la cible ${stats.timeInRange.toInt()} %")(this)
                        }
                        state.currentValue?.let { androidx.compose.material3.Card { StatsCardContent(viewModel, Math.round(it * 10) / 10.0, state) } }
                        // L'évolution des 15 derniers jours (HomeSectionContent 0) : la moyenne de chaque jour (DailyGlucoseAverage).
                        val daily = state.glucoseHistory.filter { it.dateHeure.toLocalDate() > java.time.LocalDate.now().minusDays(15) }
                            .groupBy { it.dateHeure.toLocalDate() }.toSortedMap().map { (day, l) -> app.sync.DailyGlucoseAverage(day, l.map { it.valeur }.average(), l.size) }
                        Nodes.call(app.ui.screens.HomeSectionContent(0, daily), currentComposer, null)
                        // La moyenne (RealKey1 2), l'état, les boutons Analyser, Exporter (ExportCoroutine : le rapport part dans le
                        // partage du système, ShareReportCoroutine) et Effacer, et la carte ROLLY (LazyListContent2 2).
                        androidx.compose.foundation.lazy.LazyColumn(Modifier.heightIn(max = LocalContext.current.resources.configuration.screenHeightDp.dp)) { app.ui.screens.LazyListContent2(state, viewModel, 2)(this as A.i) }
                        val context = LocalContext.current
                        LaunchedEffect(shared.value.exportData) { if (shared.value.exportData != null) app.ui.screens.ShareReportCoroutine(shared, context, viewModel, null).invoke(this, null) }
                    }
                }
            }
        }
    }

    /**
     * Une lecture de glycémie (GlucoseCardContent 0 : la valeur, son niveau dans sa couleur, le contexte et
     * "dd/MM HH:mm") ; [onEdit] la reprend dans la saisie, [onDelete] la supprime. Le niveau se lit par
     * GlucoseRangeClassifier du view model que ListItemContent donne à ses rappels.
     */
    @Composable
    fun n(lecture: com.branerex.data.entity.LectureGlucoseEntity, onDelete: (com.branerex.data.entity.LectureGlucoseEntity) -> Unit, onEdit: (com.branerex.data.entity.LectureGlucoseEntity) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val level = app.ui.screens.GlucoseRangeClassifier((onDelete as app.ui.screens.AppNavigationTransitions).viewModel) as (Double) -> String
        androidx.compose.material3.Card {
            app.ui.screens.GlucoseCardContent(level, lecture, Color(GlucoseViewModel.getGlycemiaLevelId(lecture.valeur)))(this)
            Row {
                TextButton(onClick = { onEdit(lecture) }) { Text("Modifier") }
                TextButton(onClick = { onDelete(lecture) }) { Text("Supprimer") }
            }
        }
    }

    /** Une HbA1c (hbA1cCardContent : valeur, interprétation, moyenne estimée, date et laboratoire) ; [onDelete] la supprime. */
    @Composable
    fun j(hba1c: com.branerex.data.entity.HbA1cEntity, onDelete: (com.branerex.data.entity.HbA1cEntity) -> Unit) {
        androidx.compose.material3.Card(content = ui.hbA1cCardContent(hba1c, Color(GlucoseViewModel.getHbA1cLevelId(hba1c.valeur))))
        TextButton(onClick = { onDelete(hba1c) }) { Text("Supprimer") }
    }

    /**
     * Les rapports (route "reports") : [onBack] dépile, [onShare] ouvre le partage avec les
     * médecins ; sans [viewModel] ni [authViewModel] (le compte du rapport), ceux de Hilt.
     */
    @JvmStatic
    fun s(onBack: () -> Unit, onShare: () -> Unit, viewModel: ReportViewModel?, authViewModel: ProfileRepository?, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { reportsScreen(onBack, onShare, viewModel ?: hiltViewModel(), authViewModel ?: hiltViewModel()) }, composer!!, null)

    /**
     * Le corps de l'écran (ComposeSectionLambda kind 2) : pour un patient, la période et l'export CSV ;
     * pour un médecin, le compte rendu et l'ordonnance ; puis le destinataire, l'envoi et les derniers
     * fichiers (« Actualiser » les relit).
     */
    @Composable
    internal fun reportsScreen(onBack: () -> Unit, onShare: () -> Unit, viewModel: ReportViewModel, authViewModel: ProfileRepository) {
        val state = viewmodelsupport.ViewModelSupport.collectAsState(viewModel.uiState, currentComposer)
        val auth by authViewModel.uiState.collectAsState()
        val isPatient = auth.userProfile?.role != app.model.UserRole.MEDECIN
        // Un rapport à partager sur WhatsApp ouvre la conversation WhatsApp du destinataire.
        val context = androidx.compose.ui.platform.LocalContext.current
        androidx.compose.runtime.LaunchedEffect(state.value.whatsappShare) { app.ui.screens.whatsAppShare(state, context, viewModel) }
        // Une erreur de l'export CSV s'affiche une fois, puis l'état l'oublie (fieldUpdateCoroutine).
        val snackbarHostState = androidx.compose.runtime.remember { androidx.compose.material3.SnackbarHostState() }
        androidx.compose.runtime.LaunchedEffect(state.value.error) { app.ui.screens.fieldUpdateCoroutine(state, snackbarHostState, viewModel) }
        Scaffold(
            snackbarHost = { androidx.compose.material3.SnackbarHost(snackbarHostState) },
            topBar = {
                TopAppBar(
                    title = { Text("Rapports") },
                    navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } },
                    // « Actualiser » relit les derniers fichiers (topBarActions : une seule icône).
                    actions = ui.topBarActions({ viewModel.refresh() }, Color.Unspecified)
                )
            }
        ) { padding ->
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                Nodes.call(app.ui.screens.ComposeSectionLambda(isPatient, viewModel, onShare, state), currentComposer, padding)
            }
        }
    }

    /** Offset(x, y) sous la forme compilée que la courbe de la prédiction appelle. */
    @JvmStatic
    fun p(x: Float, y: Float): androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset(x, y)

    /** La carte de la période du rapport du patient (écran des rapports, ComposeSectionLambda kind 2). */
    @JvmStatic
    fun q(state: app.viewmodel.DocumentUiState, viewModel: ReportViewModel, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { androidx.compose.material3.Card(Modifier.fillMaxWidth()) { app.ui.screens.ReportCardContent(state, viewModel, 2)(this) } }, composer!!, null)

    /** La carte de l'export CSV des lectures du patient. */
    @JvmStatic
    fun e(state: app.viewmodel.DocumentUiState, viewModel: ReportViewModel, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { androidx.compose.material3.Card(Modifier.fillMaxWidth()) { app.ui.screens.ReportCardContent(viewModel, state)(this) } }, composer!!, null)

    /** La carte du compte rendu, de l'ordonnance et des recommandations que le médecin rédige. */
    @JvmStatic
    fun c(state: app.viewmodel.DocumentUiState, viewModel: ReportViewModel, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { androidx.compose.material3.Card(Modifier.fillMaxWidth()) { app.ui.screens.ReportCardContent(state, viewModel, 0)(this) } }, composer!!, null)

    /** La carte du destinataire et des voies d'envoi (ComposeSectionLambda kind 1) ; [onShare] ouvre le partage. */
    @JvmStatic
    fun r(state: app.viewmodel.DocumentUiState, viewModel: ReportViewModel, isPatient: Boolean, onShare: () -> Unit, composer: Composer?, changed: Int) =
        R.U1_2.d(Modifier.fillMaxWidth(), null, null, null, null, app.ui.screens.ComposeSectionLambda(isPatient, state, viewModel, onShare), composer, 0, 0)

    /** Le fichier CSV exporté (patient), le message du dernier envoi et ce qui empêche l'envoi. */
    @JvmStatic
    fun t(state: app.viewmodel.DocumentUiState, viewModel: ReportViewModel, isPatient: Boolean, composer: Composer?, changed: Int) =
        Nodes.call(@Composable {
            if (isPatient) state.csvExportPath?.let { Text("CSV : $it") }
            state.statusMessage?.let { Text(it, color = Color(0xFF16A34A)) }
            // Ce qui manque à l'envoi (ActionLambda2) : la carte d'erreur ne montre que errorMessage.
            state.error?.let {
                Text(it, color = Color(0xFFDC2626))
                TextButton(onClick = { viewModel.clearMessages() }) { Text("OK") }
            }
        }, composer!!, null)

    /** Les derniers fichiers envoyés. */
    @JvmStatic
    fun m(state: app.viewmodel.DocumentUiState, composer: Composer?, changed: Int) =
        Nodes.call(@Composable {
            Text("Derniers fichiers", fontWeight = FontWeight.Bold)
            if (state.recentFiles.isEmpty()) Text("Aucun fichier")
            for (file in state.recentFiles) z_2.i(file.name, file.url, {})
        }, composer!!, null)
}
