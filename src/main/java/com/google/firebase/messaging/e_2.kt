package com.google.firebase.messaging

import app.ui.screens.RollyAiTab
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.viewmodel.MealRepository
import androidx.compose.material3.Card
import androidx.compose.runtime.currentComposer
import app.ui.screens.MealScreenActionAdapter
import app.ui.screens.PredictionContent
import app.ui.screens.RiskLambda
import app.viewmodel.RiskLevel
import state.GlucoseOverview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.sync.DataShare
import app.viewmodel.PatientListViewModel
import app.viewmodel.SortOrder
import app.viewmodel.loadMedecinDistances
import app.viewmodel.reactivateLink
import app.viewmodel.acceptRequest
import app.renralin.actions.CaseFunction
import app.viewmodel.revokeAccessJob
import app.viewmodel.refuseRequest
import app.ui.screens.PatientLinkScaffoldContent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import com.google.android.gms.common.api.internal.z_2

/**
 * Composables de la prédiction sous ce nom court : la courbe de l'historique suivi de la prédiction
 * (s) et un repère de sa légende (f), montrés comme ceux de l'accueil (t_2) ; l'écran de la
 * prédiction (w) ; la note d'un avis en étoiles (B) ; le partage des données (i).
 */
object e_2 {
    /** Une boîte de dialogue (Dialog) montrant [content] au-dessus de l'écran ; [onDismiss] la ferme. */
    @JvmStatic
    fun j(onDismiss: () -> Unit, properties: Any?, content: Any?, composer: Composer?, changed: Int, default: Int) =
        Nodes.call(@Composable {
            androidx.compose.ui.node.Emit(androidx.compose.ui.node.LayoutNode("Dialog").also { it.onDismiss = onDismiss }) {
                Nodes.call(content, androidx.compose.runtime.currentComposer, null)
            }
        }, composer!!, null)

    /** L'historique [history] puis les points prédits [predicted]. */
    @JvmStatic
    fun s(history: List<*>, predicted: List<*>, modifier: Modifier?, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { t_2.chart(history + predicted, modifier ?: Modifier) }, composer!!, null)

    /** Une valeur de la prédiction : [label], puis [value] et son unité [unit] dans la couleur [color]. */
    @JvmStatic
    fun r(label: String, value: String, unit: String, color: Long, composer: Composer?, changed: Int) =
        Nodes.call(@Composable {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(label)
                Text("$value $unit".trim(), color = Color(color), fontWeight = FontWeight.Bold)
            }
        }, composer!!, null)

    /** Repère de légende : une pastille de [color] et [label]. */
    @JvmStatic
    fun f(changed: Int, color: Long, composer: Composer?, label: String) =
        Nodes.call(@Composable { t_2.legend(Color(color), label) }, composer!!, null)

    /** La note [rating] sur 5 en étoiles de [size] dp. */
    @JvmStatic
    fun B(rating: Double, size: Int, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { stars(rating, size) }, composer!!, null)

    @JvmStatic
    fun B(rating: Int, size: Int, composer: Composer?, changed: Int) = B(rating.toDouble(), size, composer, changed)

    /** Cinq étoiles : pleines jusqu'à la note arrondie à l'unité, vides ensuite. */
    @Composable
    fun stars(rating: Double, size: Int) {
        val filled = Math.round(rating).toInt().coerceIn(0, 5)
        Row(verticalAlignment = Alignment.CenterVertically) {
            for (i in 0 until 5) {
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = if (i == 0) "Note ${"%.1f".format(rating)}/5" else null,
                    modifier = Modifier.size(size.dp),
                    tint = if (i < filled) Color(0xFFF59E0B) else Color(0xFFD1D5DB)
                )
            }
        }
    }

    /** Un médecin de la liste du partage : nom, spécialité, ville et distance, note ; [onClick] ouvre ses avis. */
    @Composable
    @JvmStatic
    fun c(item: app.viewmodel.DoctorListItem, onClick: () -> Unit) {
        val m = item.profile
        androidx.compose.material3.Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text("Dr. ${m.displayName}", fontWeight = FontWeight.Bold)
            Text(listOf(m.specialite, m.ville, item.distanceKm?.let { "%.1f km".format(it) } ?: "").filter { it.isNotBlank() }.joinToString(" - "))
            stars(m.score, 14)
        }
    }

    /** Un avis sur un médecin (PatientHeaderContent) : le patient, la note en étoiles, le commentaire et son âge (« Aujourd'hui », « Il y a 3 j »). */
    @JvmStatic
    fun y(review: app.sync.DoctorReview, composer: Composer?, changed: Int) =
        Nodes.call(@Composable {
            Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) { Nodes.call(app.ui.screens.PatientHeaderContent(review, 0), currentComposer, null) }
        }, composer!!, null)

    /** Les éléments de la liste de la prédiction (MultiplexLambda kind 10) : la valeur actuelle et la fourchette prévue. */
    @JvmStatic
    fun g(state: app.viewmodel.PredictiveUiState, composer: Composer?, changed: Int) = Nodes.call(@Composable {
        currentGlucoseCard(state)
        if (state.predictedMin != null && state.predictedMax != null) {
            Text(text = "Prévision : ${state.predictedMin.toInt()} - ${state.predictedMax.toInt()} mg/dL")
        }
    }, composer!!, null)

    /** La tendance et le niveau de risque. */
    @JvmStatic
    fun v(state: app.viewmodel.PredictiveUiState, composer: Composer?, changed: Int) = Nodes.call(@Composable {
        if (state.trendDescription.isNotBlank()) Text(text = "Tendance : ${state.trendDescription}")
        Text(text = "Risque : ${state.riskLevel.label}")
    }, composer!!, null)

    /** Les alertes de la prédiction. */
    @JvmStatic
    fun a(alerts: List<*>, composer: Composer?, changed: Int) = Nodes.call(@Composable {
        for (alert in alerts) Text(text = alert.toString(), color = Color(0xFFF59E0B))
    }, composer!!, null)

    /** La courbe de l'historique suivi des points prédits, avec sa légende. */
    @JvmStatic
    fun q(state: app.viewmodel.PredictiveUiState, composer: Composer?, changed: Int) = Nodes.call(@Composable {
        t_2.chart(state.historicalPoints + state.predictedPoints, Modifier.fillMaxWidth())
        t_2.legend(Color(0xFF6C63FF), "Historique")
        t_2.legend(Color(0xFF14B8A6), "Prédiction")
    }, composer!!, null)

    /** L'écran de la prédiction (route 23) : [onBack] revient en arrière ; sans [viewModel], celui de Hilt. */
    @JvmStatic
    fun w(onBack: () -> Unit, viewModel: MealRepository?, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { predictionScreen(onBack, viewModel ?: hiltViewModel()) }, composer!!, null)

    /**
     * La prédiction du patient : la valeur actuelle, la fourchette prévue, la tendance et le risque,
     * la courbe de l'historique suivi des points prédits, l'analyse ROLLY à la demande et les alertes.
     */
    @Composable
    fun predictionScreen(onBack: () -> Unit, viewModel: MealRepository) {
        val holder = viewModel.uiState.collectAsState()
        val state by holder
        val snackbar = remember { androidx.compose.material3.SnackbarHostState() }
        LaunchedEffect(viewModel) { viewModel.reload() }
        // L'erreur montrée une fois dans le snackbar, puis effacée (ClearPendingRequestCoroutine).
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(state.error) { app.ui.screens.ClearPendingRequestCoroutine(holder as app.state.MutableState<app.viewmodel.PredictiveUiState>, snackbar, viewModel)(this) }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Prédiction glycémique") },
                    navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }
                )
            },
            snackbarHost = { androidx.compose.material3.SnackbarHost(snackbar) }
        ) { padding ->
            Column(modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
                if (state.isLoading) {
                    CircularProgressIndicator()
                }
                currentGlucoseCard(state)
                RiskLambda(state, riskColor(state.riskLevel))
                // Les cartes de la prédiction (détails, courbe) et le bouton « Prédire » qui la relance.
                Card(modifier = Modifier.fillMaxWidth()) { Nodes.call(PredictionContent(state, 0), currentComposer, this) }
                Spacer(modifier = Modifier.height(12.dp))
                Card(modifier = Modifier.fillMaxWidth()) { Nodes.call(PredictionContent(state, 1), currentComposer, this) }
                Spacer(modifier = Modifier.height(12.dp))
                Button(onClick = { MealScreenActionAdapter(0, viewModel, MealRepository::class.java, "reload", "reload()V", 0, 0)() }, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
                    Nodes.call(PredictionContent(state, 2), currentComposer, this)
                }
                // L'analyse ROLLY à la demande : le bouton lecture la lance (RollyAiTab).
                RollyAiTab(state, viewModel)
                state.rollyAnalysis?.let { Text(text = it) }
                for (alert in state.alerts) {
                    Text(text = alert.toString(), color = Color(0xFFF59E0B))
                }
            }
        }
    }

    /**
     * La dernière glycémie (glucoseCardContent) : « Glycémie actuelle », la valeur dans la couleur de sa plage
     * (sous 70, au-dessus de 180), la tendance sous elle et le badge Bas / Normal / Élevé.
     */
    @Composable
    private fun currentGlucoseCard(state: app.viewmodel.PredictiveUiState) {
        val value = state.currentValue ?: 100.0
        val accent = if (value < 70.0) theme.GlucoseLow else if (value > 180.0) theme.GlucoseHigh else theme.GlucoseInRange
        Card(modifier = Modifier.fillMaxWidth(), content = ui.glucoseCardContent(GlucoseOverview(state.currentValue, state.trendDescription), accent))
    }

    /** La couleur d'un niveau de risque, du vert au rouge sombre. */
    private fun riskColor(level: RiskLevel): Color = when (level) {
        RiskLevel.LOW -> app.ui.theme.SuccessColor
        RiskLevel.MODERATE -> app.ui.theme.WarningColor
        RiskLevel.HIGH -> app.ui.theme.PendingColor
        RiskLevel.VERY_HIGH -> app.ui.theme.ErrorRed
        RiskLevel.CRITICAL -> app.ui.theme.GlucoseCritical
    }

    /**
     * Le partage des données (route "data_sharing?tab={tab}") : [onBack] dépile, [onOpenPatient]
     * attend l'id d'un patient, [initialTab] choisit l'onglet ouvert (0 les partages, 1 les
     * médecins) ; sans [viewModel], celui de Hilt.
     */
    @JvmStatic
    fun i(onBack: () -> Unit, onOpenPatient: (Any?) -> Unit, initialTab: Int, viewModel: PatientListViewModel?, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { dataSharingScreen(onBack, initialTab, viewModel ?: hiltViewModel()) }, composer!!, null)

    /**
     * Les onglets du partage au-dessus de son corps (PatientLinkScaffoldContent) : pour un patient,
     * ses partages (onglet 0) et les médecins (onglet 1) ; pour un médecin, ses patients liés.
     */
    @Composable
    fun dataSharingScreen(onBack: () -> Unit, initialTab: Int, viewModel: PatientListViewModel) {
        val uiState = viewModel.uiState.collectAsState()
        val state by uiState
        val tab = remember { mutableStateOf(initialTab) }
        // La demande de localisation que « Par distance » lance (ViewActionTask 3) ; accordée, la position
        // puis le tri par distance (CaseFunction 10).
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { CaseFunction(viewModel, 10)(it) }
        if (tab.value == 1) LaunchedEffect(viewModel) { viewModel.loadMedecinDistances() }
        // Le message d'une action (« Accès révoqué », une erreur) : SuccessNotifier le montre une fois, puis l'efface.
        val snackbarHostState = remember { androidx.compose.material3.SnackbarHostState() }
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(state.message) { app.ui.screens.SuccessNotifier(uiState as app.state.MutableState2<app.viewmodel.DataSharingUiState>, snackbarHostState, viewModel) }
        Scaffold(
            snackbarHost = { androidx.compose.material3.SnackbarHost(snackbarHostState) },
            topBar = { TopAppBar(title = { Text("Partage des données") }, navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }) }
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) {
                Row {
                    TextButton(onClick = { tab.value = 0 }) { Text("Partages", fontWeight = if (tab.value == 0) FontWeight.Bold else null) }
                    if (state.isPatient) TextButton(onClick = { tab.value = 1 }) { Text("Médecins", fontWeight = if (tab.value == 1) FontWeight.Bold else null) }
                }
                Nodes.call(PatientLinkScaffoldContent(viewModel, launcher, if (state.isPatient) tab.value else 0, uiState as app.state.MutableState<*>), currentComposer, PaddingValues(0.dp))
                // Le médecin ouvert dans l'onglet des médecins : le patient lui accorde l'accès à ses données.
                val doctor = state.reviewsTarget
                if (state.isPatient && tab.value == 1 && doctor != null) {
                    val sharing = hiltViewModel<app.viewmodel.SharingViewModel>()
                    val shared by sharing.uiState.collectAsState()
                    Button(onClick = app.ui.screens.MedecinActionHandler(sharing, app.sync.DataShare("", "", "", doctor.id, doctor.displayName, app.model.ConfirmationStatus.PENDING, false, "", 0, 0), 0)) {
                        Text("Partager mes données avec Dr. ${doctor.displayName}")
                    }
                    shared.message?.let { Text(it) }
                    LaunchedEffect(shared.message) { if (shared.message != null) viewModel.loadPatients() }
                }
            }
        }
    }

    /**
     * Abscisse, dans la courbe de la prédiction (TrendChart), de l'heure [hour] : la marge gauche de 48
     * puis la part de [chartW] de [hour] entre [minHr] et [minHr] + [range].
     */
    @JvmStatic
    fun t(minHr: Float, range: Float, chartW: Float, hour: Float): Float = 48f + (hour - minHr) / range * chartW

    /** Ordonnée de la glycémie [value] (axe de 40 à 300 mg/dL) dans la courbe haute de [chartH], sous la marge de 16. */
    @JvmStatic
    fun u(chartH: Float, value: Double): Float = 16f + (1f - ((value - 40.0) / 260.0).toFloat()) * chartH

    /**
     * Le corps du partage côté patient (PatientLinkScaffoldContent) : l'onglet [tab] 0 montre les
     * partages et leur état (un partage actif se révoque, un partage révoqué ou refusé se réactive,
     * une demande en attente se refuse), 1 les médecins ; un médecin touché ouvre ses avis.
     * [launcher] est le lanceur que tient l'écran, passé tel quel.
     */
    @JvmStatic
    fun o(modifier: Modifier?, state: app.viewmodel.DataSharingUiState, viewModel: PatientListViewModel?, launcher: Any?, tab: Int, composer: Composer?, changed: Int) =
        Nodes.call(@Composable {
            Column((modifier ?: Modifier).fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (state.isLoading) CircularProgressIndicator()
                if (tab == 1) {
                    Row {
                        TextButton(onClick = { viewModel?.setSortOrder(SortOrder.SCORE) }) { Text("Par note") }
                        TextButton(onClick = { app.branerex.ui.ViewActionTask(state, viewModel, launcher, 3)() }) { Text("Par distance") }
                    }
                    if (state.availableMedecins.isEmpty()) Text("Aucun médecin")
                    for (item in state.availableMedecins) c(item) { viewModel?.openDoctor(item) }
                    state.reviewsTarget?.let { m ->
                        Text("Avis sur Dr. ${m.displayName}", fontWeight = FontWeight.Bold)
                        if (state.isLoadingReviews) CircularProgressIndicator()
                        else if (state.reviewsList.isEmpty()) Text("Aucun avis")
                        for (review in state.reviewsList.filterIsInstance<app.sync.DoctorReview>()) y(review, currentComposer, 0)
                        if (viewModel != null) TextButton(onClick = { viewModel.viewModelScope.launch { app.viewmodel.LoadDetailJob(this, viewModel, m).run() } }) { Text("Noter ce médecin") }
                    }
                    // Le dialogue de note (ComposeScreenLambda 2 : titre, 3 : étoiles et commentaire), envoyé par submitFeedbackJob.
                    val target = state.ratingTarget
                    if (target != null && viewModel != null) {
                        val comment = androidx.compose.runtime.remember(target) { androidx.compose.runtime.mutableStateOf(state.myExistingReview?.comment ?: "") }
                        val rating = androidx.compose.runtime.remember(target) { androidx.compose.runtime.mutableIntStateOf(state.myExistingReview?.rating ?: 0) }
                        androidx.compose.material3.AlertDialog(
                            onDismissRequest = { viewModel.mutableUiState.update { it.copy(ratingTarget = null) } },
                            confirmButton = {
                                TextButton(enabled = !state.isSubmittingReview, onClick = {
                                    viewModel.viewModelScope.launch { app.viewmodel.submitFeedbackJob(viewModel, target, rating.intValue, comment.value) }
                                }) { Text("Envoyer") }
                            },
                            title = { app.ui.screens.ComposeScreenLambda(2, state.myExistingReview?.rating, target)() },
                            text = { app.ui.screens.ComposeScreenLambda(3, comment, rating)() },
                        )
                    }
                } else {
                    if (!state.isLoading && state.consents.isEmpty()) Text("Aucun partage")
                    for (share in state.consents.filterIsInstance<DataShare>()) {
                        z_2.i("Dr. ${share.medecinNom}", share.status.label, {})
                        if (viewModel != null) when {
                            share.isActive -> TextButton(onClick = { viewModel.viewModelScope.launch { revokeAccessJob(viewModel, share.id) } }) { Text("Révoquer") }
                            share.status == app.model.ConfirmationStatus.REVOKED || share.status == app.model.ConfirmationStatus.REFUSED ->
                                TextButton(onClick = { viewModel.reactivateLink(share.id) }) { Text("Réactiver") }
                            share.status == app.model.ConfirmationStatus.PENDING -> Row {
                                TextButton(onClick = { viewModel.acceptRequest(share.id) }) { Text("Accepter") }
                                TextButton(onClick = { viewModel.viewModelScope.launch { refuseRequest(viewModel, share.id) } }) { Text("Refuser") }
                            }
                        }
                    }
                }
            }
        }, composer!!, null)

    /**
     * Le corps du partage côté médecin : ses patients liés ; un lien révoqué se réactive par
     * [onLink] (l'id du lien, LinkRequestCoroutine), un lien actif se retire par [onRemove] (l'uid
     * du patient, RemovePatientCoroutine).
     */
    @JvmStatic
    fun k(modifier: Modifier?, state: app.viewmodel.DataSharingUiState, onLink: (Any?) -> Any?, onRemove: (Any?) -> Any?, composer: Composer?, changed: Int) =
        Nodes.call(@Composable {
            Column((modifier ?: Modifier).fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (state.isLoading) CircularProgressIndicator()
                val shares = state.consents.filterIsInstance<DataShare>()
                if (!state.isLoading && shares.isEmpty()) Text("Aucun patient")
                for (share in shares) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(share.patientNom, fontWeight = FontWeight.Bold)
                            Text(share.status.label)
                        }
                        if (share.isActive) TextButton(onClick = { onRemove(share.patientUid) }) { Text("Retirer") }
                        else if (share.status == app.model.ConfirmationStatus.REVOKED) TextButton(onClick = { onLink(share.id) }) { Text("Réactiver") }
                    }
                }
            }
        }, composer!!, null)
}
