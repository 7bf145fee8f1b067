package com.google.android.gms.common.api.internal

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.screens.OfflineStatusCard
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.hilt.navigation.compose.hiltViewModel
import app.viewmodel.StepCounterViewModel
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.ui.screens.RendezVousListContent

/**
 * Composables partagés des écrans sous ce nom court : la bordure des cartes (a), la carte d'état
 * vide (d), la tuile d'action (e), la ligne de liste cliquable (i) et l'en-tête de section avec
 * son action (k). Les appelants Java et les lambdas décompilées passent le composer et leurs
 * drapeaux (et les couleurs en long) ; les écrans Kotlin appellent les formes @Composable.
 */
object z_2 {
    /** Bordure de [width] dp de la couleur [color]. */
    @JvmStatic
    @JvmName("a")
    fun a(width: Float, color: Color): BorderStroke = BorderStroke(width.dp, color)

    @JvmStatic
    @JvmName("a")
    fun a(width: Int, color: Color): BorderStroke = BorderStroke(width.dp, color)

    /** The same with the colour as a long (Color's value). */
    @JvmStatic
    @JvmName("aLong")
    fun a(width: Int, color: Long): BorderStroke = BorderStroke(width.dp, Color(color))

    @JvmStatic
    @JvmName("aFloatLong")
    fun a(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color))

    /** Carte d'état vide : l'icône teintée de [iconColor] et le message [text]. */
    @JvmStatic
    @JvmName("d")
    fun d(text: String, icon: ImageVector?, containerColor: Long, contentColor: Long, iconColor: Long, composer: Composer, changed: Int) =
        Nodes.call(@Composable { d(text, icon, Color(containerColor), Color(contentColor), Color(iconColor)) }, composer, null)

    @Composable
    @JvmName("emptyStateCard")
    fun d(text: String, icon: ImageVector?, containerColor: Color, contentColor: Color, iconColor: Color) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = containerColor),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (icon != null) Icon(icon, contentDescription = null, modifier = Modifier.size(48.dp), tint = iconColor)
                Spacer(Modifier.size(12.dp))
                Text(text, color = contentColor, fontSize = 15.sp)
            }
        }
    }

    /**
     * Tuile d'action : [title] et [subtitle] sous l'icône, aux couleurs [accentColor] et
     * [backgroundColor] ; [isActive] ajoute la pastille « en ligne », [highlighted] met la tuile en
     * avant. Un appui lance [onClick].
     */
    @JvmStatic
    @JvmName("e")
    fun e(
        title: String, subtitle: String, icon: ImageVector?, highlighted: Boolean, accentColor: Long, backgroundColor: Long,
        isActive: Boolean, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, default: Int,
    ) = Nodes.call(
        @Composable { e(title, subtitle, icon, highlighted, Color(accentColor), Color(backgroundColor), isActive, onClick, modifier ?: Modifier) },
        composer, null,
    )

    @Composable
    @JvmName("actionTile")
    fun e(
        title: String,
        subtitle: String,
        icon: ImageVector?,
        highlighted: Boolean = false,
        accentColor: Color = Color.Unspecified,
        backgroundColor: Color = Color.Unspecified,
        isActive: Boolean = false,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Le corps de la tuile : OfflineStatusCard (« Hors-ligne » sous le titre des tuiles du réseau hors ligne).
        Card(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = if (highlighted) accentColor else backgroundColor),
        ) {
            OfflineStatusCard(
                false, isActive, icon, false, highlighted, accentColor,
                title, if (highlighted) Color.White else Color.Unspecified, subtitle, if (highlighted) Color.White else Color.Unspecified,
            )
        }
    }

    /**
     * Carte d'un rendez-vous : son titre, le patient, la date, l'heure et le lieu ; un appui lance [onClick].
     * Les couleurs : fond [containerColor], titre [titleColor], texte [textColor], lieu [accentColor].
     */
    @JvmStatic
    fun g(rdv: com.branerex.data.entity.RendezVousAvecPatient, onClick: () -> Unit, containerColor: Long, titleColor: Long,
          textColor: Long, accentColor: Long, composer: Composer, changed: Int) =
        Nodes.call(@Composable {
            Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                colors = CardDefaults.cardColors(containerColor = Color(containerColor))) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(rdv.rendezVous.titre, fontWeight = FontWeight.Bold, color = Color(titleColor))
                    Text(rdv.patient.nomComplet, color = Color(textColor), fontSize = 13.sp)
                    Text(rdv.rendezVous.dateHeure.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")), color = Color(textColor), fontSize = 13.sp)
                    if (rdv.rendezVous.lieu.isNotBlank()) Text(rdv.rendezVous.lieu, color = Color(accentColor), fontSize = 12.sp)
                }
            }
        }, composer, null)

    /** Ligne de liste : [title] et [subtitle] ; un appui lance [onClick]. */
    @JvmStatic
    fun i(title: String, subtitle: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        Nodes.call(@Composable { i(title, subtitle, onClick) }, composer, null)

    @Composable
    @JvmName("listItem")
    fun i(title: String, subtitle: String, onClick: () -> Unit) {
        Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(title, fontWeight = FontWeight.Bold, fontSize = 15.sp)
                Text(subtitle, fontSize = 13.sp)
            }
        }
    }

    /** En-tête de section : [title] et, à droite, l'action [actionLabel] qui lance [onAction]. */
    @JvmStatic
    fun k(title: String, actionLabel: String, onAction: () -> Unit, composer: Composer, changed: Int) =
        Nodes.call(@Composable { k(title, actionLabel, onAction) }, composer, null)

    @Composable
    @JvmName("sectionHeader")
    fun k(title: String, actionLabel: String, onAction: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, fontWeight = FontWeight.Bold, fontSize = 16.sp)
            TextButton(onClick = onAction) { Text(actionLabel, fontSize = 13.sp) }
        }
    }

    /** Une statistique du podomètre : l'icône teintée de [color], la [value] et son [label]. */
    @JvmStatic
    fun l(icon: ImageVector?, value: String, label: String, color: Long, modifier: Modifier, composer: Composer, changed: Int) =
        Nodes.call(@Composable {
            Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                if (icon != null) Icon(icon, contentDescription = label, tint = Color(color))
                Text(value, fontWeight = FontWeight.Bold, fontSize = 18.sp)
                Text(label, fontSize = 12.sp)
            }
        }, composer, null)

    /** Les pas du jour face à l'objectif, la part atteinte, et si le comptage est en cours. */
    @JvmStatic
    fun m(stepCount: Int, stepGoal: Int, isTracking: Boolean, composer: Composer, changed: Int) =
        Nodes.call(@Composable {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                androidx.compose.material3.CircularProgressIndicator(
                    progress = { if (stepGoal > 0) (stepCount.toFloat() / stepGoal).coerceAtMost(1f) else 0f },
                    modifier = Modifier.size(160.dp)
                )
                Text("$stepCount / $stepGoal pas", fontWeight = FontWeight.Bold, fontSize = 22.sp)
                Text(if (isTracking) "Comptage en cours" else "Comptage arrêté", fontSize = 12.sp)
            }
        }, composer, null)

    /**
     * Le podomètre (route "pedometer") : son corps (RendezVousLazyContent) montre les pas du jour face à
     * l'objectif, le bouton qui démarre ou arrête le comptage, les calories, la distance et l'impact
     * glycémique ; tant que la permission d'activité physique manque, la carte qui la demande.
     */
    @JvmStatic
    fun j(onBack: () -> Unit, viewModel: StepCounterViewModel?, composer: Composer, changed: Int) =
        Nodes.call(@Composable { pedometer(onBack, viewModel ?: hiltViewModel()) }, composer, null)

    @Composable
    private fun pedometer(onBack: () -> Unit, viewModel: StepCounterViewModel) {
        val state = viewmodelsupport.ViewModelSupport.collectAsState(viewModel.state, currentComposer)
        val context = LocalContext.current
        // ACTIVITY_RECOGNITION se demande à l'exécution à partir de l'API 29.
        val granted = Build.VERSION.SDK_INT < 29 ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED
        val permissionGranted = remember { mutableStateOf(granted) }
        val permissionMissing = remember { mutableStateOf(!granted) }
        // Accordée, la permission lance le comptage.
        val launcher = rememberLauncherForActivityResult(androidx.fragment.app.ResultContract(3)) { ok ->
            permissionGranted.value = ok
            permissionMissing.value = !ok
            if (ok) viewModel.startTracking()
        }
        Scaffold(
            topBar = { TopAppBar(title = { Text("Podomètre") }, navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }) }
        ) { padding ->
            LazyColumn(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (!state.value.sensorAvailable) item { Text("Capteur de pas indisponible", color = Color(0xFFDC2626)) }
                app.ui.screens.RendezVousLazyContent(permissionMissing, permissionGranted, state, launcher, viewModel)(this)
            }
        }
    }

    /**
     * Le tableau de bord (route "dashboard") : l'état du DashboardViewModel, par rôle. Le médecin a
     * son en-tête (DoctorItemContent 0 : cloche vers les validations, réglages), les cartes de
     * statistiques (summaryItemContent) et ses tuiles (DoctorItemContent 1 et 2) ; le patient, les
     * statistiques et la rangée des rapports et messages (DoctorItemContent 3). Puis les prochains
     * rendez-vous (RendezVousListContent), les autres destinations du rôle et le bouton qui recharge
     * (ComposeScreenLambda 4). [onOpenPatient] attend l'id d'un patient et n'a pas de ligne ici.
     */
    @JvmStatic
    fun b(
        onPatients: () -> Unit, onOpenPatient: (Any?) -> Unit, onRendezVous: () -> Unit, onSearch: () -> Unit,
        onChatbot: () -> Unit, onMessagerie: () -> Unit, onRepas: () -> Unit, onSharing: () -> Unit,
        onDoctors: () -> Unit, onSettings: () -> Unit, onProfile: () -> Unit, onJournal: () -> Unit,
        onPedometer: () -> Unit, onPrediction: () -> Unit, onValidations: () -> Unit, onCommunity: () -> Unit,
        onReports: () -> Unit, onReviews: () -> Unit, modifier: Any?, composer: Composer, changed: Int, default: Int,
    ) = Nodes.call(@Composable {
        val viewModel = hiltViewModel<app.viewmodel.DashboardViewModel>()
        val state = remember { mutableStateOf(viewModel.uiState.value) }
        androidx.compose.runtime.LaunchedEffect(viewModel) { viewModel.uiState.collect { state.value = it } }
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.LaunchedEffect(Unit, block = app.ui.screens.DashboardScreenLogEffect(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        val isMedecin = state.value.userRole == app.model.UserRole.MEDECIN
        // Les destinations que les tuiles ne portent pas, celles du rôle seulement (les rapports d'un médecin : ses comptes rendus).
        val rows = if (isMedecin) listOf(
            "Mes patients" to onPatients, "Rendez-vous" to onRendezVous, "Validations" to onValidations,
            "Mes avis" to onReviews, "Rapports" to onReports, "Assistant" to onChatbot, "Partage des données" to onSharing,
            "Communauté" to onCommunity, "Profil" to onProfile, "Paramètres" to onSettings,
        ) else listOf(
            // Un patient y crée son propre dossier (celui qui porte l'e-mail de son compte).
            "Mes patients" to onPatients, "Rendez-vous" to onRendezVous, "Assistant" to onChatbot, "Validations" to onValidations, "Analyse des repas" to onRepas,
            "Partage des données" to onSharing, "Médecins" to onDoctors, "Journal" to onJournal,
            "Podomètre" to onPedometer, "Prédiction" to onPrediction, "Communauté" to onCommunity,
            "Profil" to onProfile, "Paramètres" to onSettings,
        )
        Scaffold(
            topBar = { TopAppBar(title = { Text("Tableau de bord") }) },
            floatingActionButton = { app.ui.screens.ComposeScreenLambda(4, state, viewModel)() },
        ) { padding ->
            LazyColumn(Modifier.fillMaxSize().padding(padding), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                if (isMedecin) item(content = app.ui.screens.DoctorItemContent(onValidations, onSettings, state).content)
                item(content = app.ui.screens.summaryItemContent(false, Color.White, Color(0xFF1F2937), Color(0xFF6B7280), state))
                if (isMedecin) {
                    item(content = app.ui.screens.DoctorItemContent(state, onSearch, onMessagerie, 1).content)
                    item(content = app.ui.screens.DoctorItemContent(state, onPatients, onSettings, 2).content)
                } else {
                    item(content = app.ui.screens.DoctorItemContent(onReports, state, onMessagerie).content)
                }
                item { k("Prochains rendez-vous", "Voir tout", onRendezVous) }
                item {
                    Card(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                        RendezVousListContent(
                            Color(0xFF1F2937), Color(0xFF6B7280), state.value.alertesGlycemie > 0, state, { onRendezVous() },
                            Color(0xFFF3F4F6), Color(0xFF2563EB), Color(0xFFE5E7EB),
                        )
                    }
                }
                rows.forEach { (title, action) -> item { i(title, "", action) } }
            }
        }
    }, composer, null)
}
