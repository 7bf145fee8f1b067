package com.google.firebase.storage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import kotlinx.coroutines.flow.update
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.branerex.data.entity.Humeur
import com.branerex.data.entity.JournalEntity
import com.branerex.data.entity.NiveauStress
import com.branerex.data.entity.QualiteSommeil
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.viewmodel.JournalViewModel
import java.time.format.DateTimeFormatter
import app.ui.screens.setTargetRange
import app.ui.screens.settingsItems

/**
 * Composables des cartes de réglages et du journal sous ce nom court : séparateur (c), ligne
 * d'information (e), option de délai (f), carte de section (h), ligne cliquable avec icône (i),
 * dialogue de plage cible (j), ligne à interrupteur (k), pastille emoji + libellé (s), carte d'une
 * entrée du journal (t) et le découpage d'une pastille d'icône (z). Les lambdas décompilées passent
 * le composer et leurs drapeaux ; les écrans Kotlin appellent les formes @Composable. Une couleur
 * arrive en Color ou en long, une icône en ImageVector ou en Painter.
 */
object b_2 {
    private fun color(value: Any?): Color = when (value) {
        is Color -> value
        is Long -> Color(value)
        else -> Color.Unspecified
    }

    @Composable
    private fun icon(icon: Any?, tint: Color, size: Int) {
        when (icon) {
            is ImageVector -> Icon(icon, contentDescription = null, modifier = Modifier.size(size.dp), tint = tint)
            is Painter -> Icon(icon, contentDescription = null, modifier = Modifier.size(size.dp), tint = tint)
        }
    }

    /** Ligne d'information : l'icône, [title] et, dessous, [value] (version, adresse de contact). */
    @JvmStatic
    fun e(icon: Any?, iconColor: Any?, title: String, value: String, titleColor: Any?, valueColor: Any?, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { e(icon, iconColor, title, value, titleColor, valueColor) }, composer!!, null)

    @Composable
    @JvmName("infoRow")
    fun e(icon: Any?, iconColor: Any?, title: String, value: String, titleColor: Any?, valueColor: Any?) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            icon(icon, color(iconColor), 24)
            Spacer(Modifier.width(16.dp))
            Column {
                Text(title, color = color(titleColor), fontWeight = FontWeight.Medium, fontSize = 15.sp)
                Text(value, color = color(valueColor), fontSize = 13.sp)
            }
        }
    }

    /** Séparateur entre deux lignes d'une carte. */
    @JvmStatic
    fun c(color: Any?, composer: Composer?, changed: Int) = Nodes.call(@Composable { c(color) }, composer!!, null)

    @Composable
    @JvmName("divider")
    fun c(color: Any?) {
        HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = color(color))
    }

    /** Option d'une liste de délais : [label], cochée quand [selected]. */
    @JvmStatic
    fun f(label: String, durationMs: Long, selected: Boolean, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { f(label, durationMs, selected) }, composer!!, null)

    @Composable
    @JvmName("delayOption")
    fun f(label: String, durationMs: Long, selected: Boolean) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = selected, onClick = null)
            Spacer(Modifier.width(8.dp))
            Text(label, fontSize = 14.sp)
        }
    }

    /** Carte de section au fond [background] ; [content] compose ses lignes. */
    @JvmStatic
    fun h(background: Any?, content: Any?, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { card(background) { Nodes.call(content, androidx.compose.runtime.currentComposer, ColumnScopeInstance) } }, composer!!, null)

    @Composable
    @JvmName("sectionCard")
    fun h(background: Any?, content: @Composable ColumnScope.() -> Unit) = card(background, content)

    @Composable
    private fun card(background: Any?, content: @Composable ColumnScope.() -> Unit) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = color(background)),
            content = content,
        )
    }

    /**
     * Dialogue de la plage cible : les bornes [low] et [high] modifiables ; « Enregistrer » passe les
     * deux valeurs saisies à [onSave], « Annuler » et la fermeture appellent [onDismiss]. Une borne
     * illisible garde sa valeur de départ.
     */
    @JvmStatic
    fun j(low: Double, high: Double, onSave: (Double, Double) -> Any?, onDismiss: () -> Any?, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { rangeDialog(low, high, onSave, onDismiss) }, composer!!, null)

    @Composable
    private fun rangeDialog(low: Double, high: Double, onSave: (Double, Double) -> Any?, onDismiss: () -> Any?) {
        val lowText = remember { mutableStateOf(low.toString()) }
        val highText = remember { mutableStateOf(high.toString()) }
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = {
                TextButton(onClick = {
                    onSave(lowText.value.replace(',', '.').toDoubleOrNull() ?: low, highText.value.replace(',', '.').toDoubleOrNull() ?: high)
                }) { Text("Enregistrer") }
            },
            dismissButton = { TextButton(onClick = { onDismiss() }) { Text("Annuler") } },
            title = { Text("Plage cible") },
            text = {
                Column {
                    OutlinedTextField(value = lowText.value, onValueChange = { lowText.value = it }, label = { Text("Minimum") }, singleLine = true)
                    OutlinedTextField(value = highText.value, onValueChange = { highText.value = it }, label = { Text("Maximum") }, singleLine = true)
                }
            },
        )
    }

    /** Ligne cliquable : l'icône teintée de [iconColor], [title] et [subtitle] ; un appui lance [onClick]. */
    @JvmStatic
    fun i(icon: Any?, iconColor: Any?, title: String, subtitle: String, titleColor: Any?, subtitleColor: Any?, onClick: () -> Any?, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { i(icon, iconColor, title, subtitle, titleColor, subtitleColor, onClick) }, composer!!, null)

    @Composable
    @JvmName("actionRow")
    fun i(icon: Any?, iconColor: Any?, title: String, subtitle: String, titleColor: Any?, subtitleColor: Any?, onClick: () -> Any?) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon(icon, color(iconColor), 24)
            Spacer(Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = color(titleColor), fontWeight = FontWeight.Medium, fontSize = 15.sp)
                Text(subtitle, color = color(subtitleColor), fontSize = 13.sp)
            }
        }
    }

    /**
     * Ligne à interrupteur : l'icône, [title] et [subtitle], l'interrupteur sur [checked] qui appelle
     * [onCheckedChange] ; avec [enabled] faux l'interrupteur ne répond pas. [default] : les paramètres
     * laissés à leur valeur par défaut, un bit chacun.
     */
    @JvmStatic
    fun k(
        painter: Any?, iconTint: Any?, title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Any?,
        enabled: Boolean, textColor: Any?, iconColor: Any?, compact: Boolean, composer: Composer?, changed: Int, default: Int,
    ) = Nodes.call(
        // Bit 6 of [default] : [enabled] est laissé à sa valeur par défaut (vrai).
        @Composable { k(painter, iconTint, title, subtitle, checked, onCheckedChange, enabled || default and 64 != 0, textColor, iconColor, compact) },
        composer!!, null,
    )

    @Composable
    @JvmName("switchRow")
    fun k(
        painter: Any?,
        iconTint: Any?,
        title: String,
        subtitle: String,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Any?,
        enabled: Boolean = true,
        textColor: Any? = null,
        iconColor: Any? = null,
        compact: Boolean = false,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = if (compact) 8.dp else 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon(painter, color(iconTint), 24)
            Spacer(Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = color(textColor), fontWeight = FontWeight.Medium, fontSize = 15.sp)
                Text(subtitle, color = color(iconColor), fontSize = 13.sp)
            }
            Switch(checked = checked, onCheckedChange = { onCheckedChange(it) }, enabled = enabled)
        }
    }

    /**
     * Le choix de la méthode de déverrouillage : une alerte listant les méthodes (comme le contenu 5
     * de ScreenContent), [current] marquée ; un choix appelle [onSelect], « Annuler » [onDismiss].
     */
    @JvmStatic
    fun a(current: app.sync.AppLockMethod, dark: Boolean, onSelect: (app.sync.AppLockMethod) -> Unit, onDismiss: () -> Unit, composer: Composer?, changed: Int) =
        Nodes.call(@Composable {
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TextButton(onClick = onDismiss) { Text("Annuler") } },
                title = { Text("Méthode de déverrouillage") },
                text = {
                    Column {
                        for ((method, label) in listOf(app.sync.AppLockMethod.BIOMETRIC to "Empreinte digitale",
                                app.sync.AppLockMethod.PIN to "Code PIN", app.sync.AppLockMethod.PASSWORD to "Mot de passe"))
                            p(null, label, "", current == method) { onSelect(method) }
                    }
                },
            )
        }, composer!!, null)

    /** La même alerte sous l'autre nom que StorageContentLambda appelle. */
    @JvmStatic
    fun b(current: app.sync.AppLockMethod, dark: Boolean, onSelect: (app.sync.AppLockMethod) -> Unit, onDismiss: () -> Unit, composer: Composer?, changed: Int) =
        a(current, dark, onSelect, onDismiss, composer, changed)

    /** L'option d'export ci-dessous sous la forme que StorageTaskLambda appelle (couleur en ARGB). */
    @JvmStatic
    fun l(icon: Any?, color: Long, title: String, subtitle: String, enabled: Boolean, onClick: () -> Any?, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { l(icon, Color(color), title, subtitle, enabled) { onClick() } }, composer!!, null)

    /** Option d'export : l'icône teintée de [color], [title], [subtitle] ; un appui lance [onClick] tant que [enabled]. */
    @Composable
    @JvmName("exportOption")
    fun l(icon: Any?, color: Color, title: String, subtitle: String, enabled: Boolean, onClick: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon(icon, color, 24)
            Spacer(Modifier.width(12.dp))
            Column {
                Text(title, fontWeight = FontWeight.Medium, fontSize = 14.sp)
                Text(subtitle, fontSize = 12.sp)
            }
        }
    }

    /** Pastille du journal : [emoji] puis [label]. */
    @JvmStatic
    fun s(emoji: String, label: String, composer: Composer?, changed: Int) = Nodes.call(@Composable { s(emoji, label) }, composer!!, null)

    @Composable
    @JvmName("chip")
    fun s(emoji: String, label: String) {
        Surface(shape = RoundedCornerShape(12.dp)) {
            Row(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(emoji, fontSize = 12.sp)
                Text(label, fontSize = 12.sp)
            }
        }
    }

    /** Carte d'une entrée du journal dans la liste : date, humeur, stress, sommeil et notes. */
    @JvmStatic
    fun t(entry: JournalEntity, composer: Composer?, changed: Int) = Nodes.call(@Composable { t(entry) }, composer!!, null)

    @Composable
    @JvmName("journalEntryCard")
    fun t(entry: JournalEntity) {
        Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), shape = RoundedCornerShape(16.dp)) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(entry.date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), fontWeight = FontWeight.Bold, fontSize = 15.sp)
                Spacer(Modifier.size(8.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    s(entry.humeur.emoji, entry.humeur.label)
                    s(entry.qualiteSommeil.emoji, "${entry.heuresSommeil}h")
                    s(if (entry.activitePhysique) "🏃" else "🪑", if (entry.activitePhysique) "${entry.minutesActivite} min" else "Repos")
                }
                Text("Stress : ${entry.niveauStress.label}", fontSize = 13.sp)
                if (entry.notes.isNotBlank()) Text(entry.notes, fontSize = 13.sp)
            }
        }
    }

    /**
     * Formulaire du jour du journal : humeur, stress et sommeil en pastilles à choisir, heures de
     * sommeil, activité physique (et ses minutes), notes ; chaque saisie repart par son rappel,
     * Enregistrer est inactif pendant l'enregistrement.
     */
    @Composable
    fun m(
        humeur: Humeur, stress: NiveauStress, sommeil: QualiteSommeil, heures: String?, activite: Boolean,
        minutes: String?, notes: String, sauvegarde: Boolean,
        onHumeur: (Humeur) -> Unit, onStress: (NiveauStress) -> Unit, onSommeil: (QualiteSommeil) -> Unit,
        onHeures: (String) -> Unit, onActivite: (Boolean) -> Unit, onMinutes: (String) -> Unit,
        onNotes: (String) -> Unit, onSave: () -> Unit, onCancel: () -> Unit,
    ) {
        h(null) {
            Text("Humeur", fontWeight = FontWeight.Bold)
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                Humeur.entries.forEach { FilterChip(selected = it == humeur, onClick = { onHumeur(it) }, label = { Text("${it.emoji} ${it.label}") }) }
            }
            Text("Stress", fontWeight = FontWeight.Bold)
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                NiveauStress.entries.forEach { FilterChip(selected = it == stress, onClick = { onStress(it) }, label = { Text(it.label) }) }
            }
            Text("Sommeil", fontWeight = FontWeight.Bold)
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                QualiteSommeil.entries.forEach { FilterChip(selected = it == sommeil, onClick = { onSommeil(it) }, label = { Text("${it.emoji} ${it.label}") }) }
            }
            OutlinedTextField(value = heures ?: "", onValueChange = { onHeures(it) }, label = { Text("Heures de sommeil") }, singleLine = true)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Activité physique", modifier = Modifier.weight(1f))
                Switch(checked = activite, onCheckedChange = { onActivite(it) })
            }
            if (activite) OutlinedTextField(value = minutes ?: "", onValueChange = { onMinutes(it) }, label = { Text("Minutes d'activité") }, singleLine = true)
            OutlinedTextField(value = notes, onValueChange = { onNotes(it) }, label = { Text("Notes") })
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onCancel) { Text("Annuler") }
                Button(onClick = onSave, enabled = !sauvegarde) { Text(if (sauvegarde) "Enregistrement..." else "Enregistrer") }
            }
        }
    }

    /** [modifier] découpé à la forme [shape] (pastille d'icône). */
    @JvmStatic
    fun z(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /**
     * Le journal (route "journal?patientId={patientId}") : son corps (EntryFormLambda) montre le
     * formulaire du jour tant qu'il n'a pas d'entrée, sinon les entrées du patient, chacune en carte (t).
     */
    @JvmStatic
    fun o(onBack: () -> Unit, viewModel: JournalViewModel?, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { journal(onBack, viewModel ?: hiltViewModel()) }, composer!!, null)

    @Composable
    private fun journal(onBack: () -> Unit, viewModel: JournalViewModel) {
        val state = viewmodelsupport.ViewModelSupport.collectAsState(viewModel.uiStateFlow, currentComposer)
        // Le message en attente (showAndClearMessage) et l'entrée sauvegardée (showSavedMessage), en snackbar.
        val snackbar = androidx.compose.runtime.remember { androidx.compose.material3.SnackbarHostState() }
        androidx.compose.runtime.LaunchedEffect(state.value.error) { app.ui.screens.showAndClearMessage(state, snackbar, viewModel) }
        androidx.compose.runtime.LaunchedEffect(state.value.isSaved) { app.ui.screens.showSavedMessage(snackbar, state) }
        Scaffold(
            topBar = {
                TopAppBar(title = { Text("Journal") }, navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }, actions = {
                    // L'entrée du jour, hors formulaire : la reprendre dans le formulaire, ou la supprimer (showDeleteDialog).
                    if (!state.value.showForm && state.value.existingEntry != null) {
                        TextButton(onClick = { viewModel.editEntry() }) { Text("Modifier") }
                        TextButton(onClick = { viewModel.uiState.update { it.copy(showDeleteDialog = true) } }) { Text("Supprimer") }
                    }
                })
            },
            snackbarHost = { androidx.compose.material3.SnackbarHost(snackbar) }
        ) { padding -> app.ui.screens.EntryFormLambda(state, viewModel)(padding) }
        if (state.value.showDeleteDialog) {
            val dismiss = app.branerex.adapters.ActionReference(0, viewModel, JournalViewModel::class.java, "dismissDeleteDialog", "dismissDeleteDialog()V", 0, 23)
            AlertDialog(
                onDismissRequest = { dismiss() },
                title = { Text("Supprimer l'entrée du jour ?") },
                confirmButton = { TextButton(onClick = { viewModel.deleteEntry() }) { Text("Supprimer") } },
                dismissButton = { TextButton(onClick = { dismiss() }) { Text("Annuler") } },
            )
        }
    }

    /**
     * Les paramètres (route "settings") : le retour, puis la liste des paramètres (settingsItems) ;
     * [onFamily] est l'action de la carte du compte (le partage familial). Les cartes ouvrent par leurs
     * états les dialogues que l'écran montre : thème, langue, plage cible, unité, type de mesure,
     * verrouillage et export.
     */
    @JvmStatic
    fun r(onBack: () -> Unit, onFamily: () -> Unit, viewModel: Any?, composer: Composer?, changed: Int) =
        Nodes.call(@Composable { settings(onBack, onFamily, viewModel as? app.viewmodel.MainViewModel ?: hiltViewModel()) }, composer!!, null)

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun settings(onBack: () -> Unit, onFamily: () -> Unit, viewModel: app.viewmodel.MainViewModel) {
        val uiState = viewmodelsupport.ViewModelSupport.collectAsState(viewModel.uiState, currentComposer) as androidx.compose.runtime.State<app.viewmodel.SettingsUiState>
        val state = uiState.value
        val dark = app.ui.theme.LocalIsDarkTheme.current
        val context = androidx.compose.ui.platform.LocalContext.current
        val dialogs = List(10) { remember(it) { mutableStateOf(false) } }
        val (themeDialog, languageDialog, rangeDialog, measureDialog, unitDialog) = dialogs
        val (lockDialog, exportDialog, saving, resetting, resetDialog) = dialogs.drop(5)
        Scaffold(
            topBar = { TopAppBar(title = { Text("Paramètres") }, navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } }) }
        ) { padding ->
            androidx.compose.foundation.lazy.LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
                settingsItems(
                    Color(0xFF6C63FF), dark, if (dark) Color(0xFF1F2937) else Color.White, if (dark) Color.White else Color(0xFF1F2937),
                    Color.Gray, Color(0xFF6C63FF), uiState, themeDialog, languageDialog, rangeDialog, measureDialog, unitDialog, viewModel,
                    lockDialog, viewModel.viewModelScope, context, exportDialog, saving, onFamily, resetting, resetDialog,
                )
            }
        }
        // Les choix des dialogues de préférence (OptionSelectedHandler, kinds 0 à 3) : enregistrés, puis lus par l'état.
        choice(viewModel, themeDialog, 3, "Thème", app.ui.screens.themeLabels)
        choice(viewModel, languageDialog, 0, "Langue", app.ui.screens.languageLabels)
        choice(viewModel, unitDialog, 1, "Unité de glycémie", app.sync.GlucoseUnit.entries.map { it.label })
        choice(viewModel, measureDialog, 2, "Type de mesure", app.ui.screens.measureLabels)
        if (rangeDialog.value) j(state.targetMin, state.targetMax, { low: Double, high: Double ->
            viewModel.setTargetRange(low, high); rangeDialog.value = false }, { rangeDialog.value = false }, currentComposer, 0)
        if (lockDialog.value) lockSetup(viewModel) { lockDialog.value = false }
        // L'export (ExportAction : csv, pdf, e-mail) dans les options de ReportActionContent.
        if (exportDialog.value) AlertDialog(
            onDismissRequest = { exportDialog.value = false },
            title = { Text("Exporter mes données") },
            text = {
                val export = List(3) { app.ui.screens.ExportAction(viewModel, context, exportDialog as U.X_2<*>, it) as () -> Unit }
                app.ui.screens.ReportActionContent(true, export[0], export[1], export[2])()
            },
            confirmButton = { TextButton(onClick = { exportDialog.value = false }) { Text("Annuler") } },
        )
    }

    /**
     * Le choix du verrouillage : la méthode (ScreenContent kind 5) puis, pour un code PIN ou un mot de
     * passe, le secret ; « Activer » l'enregistre (generateSecretKey) et ferme le dialogue par [onDone].
     */
    @Composable
    private fun lockSetup(viewModel: app.viewmodel.MainViewModel, onDone: () -> Unit) {
        val method = remember { mutableStateOf(app.sync.AppLockMethod.PIN) }
        val secret = remember { mutableStateOf("") }
        val confirm = remember { mutableStateOf("") }
        val visible = remember { mutableStateOf(false) }
        val needsSecret = method.value == app.sync.AppLockMethod.PIN || method.value == app.sync.AppLockMethod.PASSWORD
        // Le code PIN : 4 chiffres ; le mot de passe : 8 caractères au moins avec lettre, chiffre et caractère spécial.
        val isPin = method.value == app.sync.AppLockMethod.PIN
        val valid = if (isPin) secret.value.length == 4 else secret.value.length >= 8 &&
            secret.value.any { it.isLetter() } && secret.value.any { it.isDigit() } && secret.value.any { !it.isLetterOrDigit() }
        val matches = confirm.value == secret.value
        val ready = !needsSecret || (valid && matches)
        AlertDialog(
            onDismissRequest = onDone,
            title = { Text("Verrouillage") },
            text = {
                Column {
                    app.ui.screens.ScreenContent(method.value, false, { m: app.sync.AppLockMethod -> method.value = m }, 5)(currentComposer, 0)
                    // Le secret et sa confirmation (LabeledTextField), le PIN filtré à 4 chiffres (DigitFilteredSetter).
                    if (needsSecret) app.ui.screens.LabeledTextField(false, if (isPin) "Code PIN" else "Mot de passe", isPin, matches,
                        secret as U.X_2<String>, visible as U.X_2<Boolean>, confirm as U.X_2<String>, valid, valid && matches)
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.viewModelScope.launch { app.viewmodel.generateSecretKey(method.value, viewModel, secret.value) }
                    onDone()
                }, enabled = ready) { Text("Activer") }
            },
            dismissButton = { TextButton(onClick = onDone) { Text("Annuler") } },
        )
    }

    /** Le dialogue d'une préférence ouvert par [dialog] : [labels] dans l'ordre des constantes, [kind] celui d'OptionSelectedHandler. */
    @Composable
    private fun choice(viewModel: app.viewmodel.MainViewModel, dialog: androidx.compose.runtime.MutableState<Boolean>, kind: Int, title: String, labels: List<String>) {
        if (dialog.value) AlertDialog(
            onDismissRequest = { dialog.value = false },
            title = { Text(title) },
            text = { Column { labels.forEachIndexed { index, label -> TextButton(onClick = { app.ui.screens.OptionSelectedHandler(viewModel, dialog, kind)(index) }) { Text(label) } } } },
            confirmButton = { TextButton(onClick = { dialog.value = false }) { Text("Annuler") } },
        )
    }

    /** Un choix de la liste des méthodes de verrouillage : l'icône, le nom, sa description ; [selected] marque le choix courant. */
    @JvmStatic
    @Composable
    fun p(icon: Any?, title: String, subtitle: String, selected: Boolean, onClick: () -> Unit) {
        Row(modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = selected, onClick = onClick)
            icon(icon, Color(0xFF6C63FF), 24)
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.Medium, fontSize = 15.sp)
                Text(subtitle, color = Color.Gray, fontSize = 13.sp)
            }
        }
    }

    /** coerceAtLeast(minimumValue) sous la forme compilée que la courbe de la prédiction appelle. */
    @JvmStatic
    fun B(value: Float, minimumValue: Float): Float = value.coerceAtLeast(minimumValue)
}
