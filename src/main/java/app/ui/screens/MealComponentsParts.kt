package app.ui.screens

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.viewmodel.ConfirmationController
import app.viewmodel.Meal
import app.viewmodel.MealAnalysis
import app.viewmodel.MealsUiState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/*
 * The parts MealComponents (the meals screen, route "repas_analyse") hands its composer-form
 * composables: click handlers, the controller's method references and the content lambdas of its
 * cards, lists and dialogs. Each content lambda shows what it is handed in the plainest form.
 */

/** Runs a content lambda written as a composable on the composer the caller passes. */
private fun show(composer: Any?, content: @Composable () -> Unit) = Nodes.call(content, composer as Composer, null)

/** The remembered click of a card: calls [onClick]. */
class ClickHandler(private val onClick: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onClick()
}

/** Swallows a click (on the dialog itself, so that it does not reach the backdrop). */
class ClickSink(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}

/** Closes the meal list: [visible] goes back to false. */
class Function2Wrapper(private val visible: U.X_2<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        visible.value = false
    }
}

/** A reference to one of the controller's no-argument methods (annulerConfirmation, refuserIntegrationGlycemie). */
class ControllerActionReference(
    arity: Int, private val receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int, private val index: Int,
) : () -> Unit {
    override fun invoke() {
        val controller = receiver as ConfirmationController
        when (index) {
            6 -> controller.annulerConfirmation()
            else -> controller.refuserIntegrationGlycemie()
        }
    }
}

/** A reference to one of the controller's methods taking a meal id (toggleExpandRepas, supprimerRepas). */
class ConfirmationReference(
    arity: Int, private val receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int, private val index: Int,
) : (String) -> Unit {
    override fun invoke(id: String) {
        val controller = receiver as ConfirmationController
        when (index) {
            11 -> controller.toggleExpandRepas(id)
            else -> controller.supprimerRepas(id)
        }
    }
}

private fun number(value: Double): String = if (value % 1.0 == 0.0) value.toLong().toString() else String.format(Locale.ROOT, "%.1f", value)

/** The values of an analysis on one line. */
private fun values(analysis: MealAnalysis): String =
    "Glucides ${number(analysis.carbGrams)} g · IG ${analysis.gi} · CG ${analysis.glycemicLoad} · ${number(analysis.calories)} kcal · fibres ${number(analysis.fibres)} g"

/** A saved meal's card: its name and date, and once opened its values and the delete action ([onDelete]). */
class MealItemCardLambda(
    private val selected: Boolean, private val onDelete: () -> Unit, private val meal: Meal, private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = show(composer) {
        Column(Modifier.padding(12.dp)) {
            Text(meal.analysis.nomRepas.ifBlank { "Repas" }, fontWeight = FontWeight.SemiBold)
            Text(SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE).format(Date(meal.date)), fontSize = 11.sp)
            if (selected) {
                Text(values(meal.analysis))
                meal.glycemieAvant?.let { Text("Glycémie avant : ${number(it)} mg/dL") }
                meal.glycemieApres?.let { Text("Glycémie après : ${number(it)} mg/dL") }
                TextButton(onClick = onDelete) { Text("Supprimer") }
            }
        }
    }
}

/**
 * The meal list dialog: the saved meals ([list]), the one whose id is [expandedId] opened while
 * [expanded]; a meal's card opens or closes it ([onToggle]), [onDelete] removes it, [onClose] closes.
 */
class ExpandableMealListLambda3(
    private val onClose: () -> Unit, private val expanded: Boolean, private val list: List<*>, private val expandedId: String,
    private val onToggle: (String) -> Unit, private val onDelete: (String) -> Unit,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        show(composer) { Text("Mes repas", modifier = Modifier.padding(16.dp), fontWeight = FontWeight.Bold) }
        if (list.isEmpty()) show(composer) { Text("Aucun repas enregistré", modifier = Modifier.padding(16.dp)) }
        for (item in list) {
            val meal = item as Meal
            MealComponents.MealItemCard(
                meal, expanded && meal.id == expandedId, { onToggle(meal.id) }, { onDelete(meal.id) }, composer as app.state.Composer, 0,
            )
        }
        show(composer) { TextButton(onClick = onClose) { Text("Fermer") } }
    }
}

/** A chip's content: its title, a click hands the title on. */
class StatusChipLambda2(
    private val selected: Boolean, private val contentColor: Long, private val title: String,
    private val onClick: (String) -> Unit, private val card: Long,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = show(composer) {
        TextButton(onClick = { onClick(title) }) {
            Text(title, color = Color(contentColor), fontWeight = if (selected) FontWeight.Bold else null)
        }
    }
}

/** The first badge of an analysis: the meal's name and its values. */
class ValueBadgeLambda(
    private val textColor: Long, private val analysis: MealAnalysis, private val start: Long, private val color: Long,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = show(composer) {
        Column(Modifier.padding(12.dp)) {
            Text(analysis.nomRepas, color = Color(textColor), fontWeight = FontWeight.SemiBold)
            Text(values(analysis), color = Color(textColor))
        }
    }
}

/** A badge of an analysis: its values, then its description when there is one. */
class ValueBadgeLambda2(
    private val end: Long, private val analysis: MealAnalysis, private val color: Long, private val modifier: Long,
    private val start: Long, private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = show(composer) {
        Column(Modifier.padding(12.dp)) {
            Text(values(analysis), color = Color(color))
            if (analysis.description.isNotBlank()) Text(analysis.description, color = Color(color))
        }
    }
}

/** The glycemia dot's content: the value. */
class DotLambda(private val level: Int, private val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = show(composer) {
        Text(level.toString(), modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = Color(MealComponents.colorForGlycemia(level)))
    }
}

/**
 * The photo and description card: MealAnalysisCard, given the card's values in the order
 * PhotoMealCard captures them; the launchers are the camera (TakePicturePreview), the camera
 * permission and the gallery.
 */
class PhotoMealCardLambda2(
    private val textColor: Long, private val surfaceColor: Long, private val photo: Bitmap?, private val loading: Boolean,
    private val onAnalyzePhoto: () -> Unit, private val onDescribe: () -> Unit, private val dark: Boolean,
    private val fieldColor: Long, private val description: String, private val onDescriptionChange: (String) -> Unit,
    private val context: android.content.Context, private val cameraLauncher: Any?, private val permissionLauncher: Any?,
    private val galleryLauncher: Any?, private val onClearPhoto: () -> Unit, private val dividerColor: Long,
) : (Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = show(composer) {
        MealAnalysisCard(
            Color(textColor), Color(surfaceColor), photo, loading, onAnalyzePhoto, onDescribe, dark, Color(fieldColor),
            description, onDescriptionChange, context,
            permissionLauncher as androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
            cameraLauncher as androidx.activity.compose.ManagedActivityResultLauncher<Void?, Bitmap?>,
            galleryLauncher as androidx.activity.compose.ManagedActivityResultLauncher<String, android.net.Uri?>,
            onClearPhoto, Color(dividerColor),
        )
    }
}

/** The screen's snackbar host (kind 18). */
class MealsScreenLambda(private val host: SnackbarHostState, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) = show(composer) { SnackbarHost(host) }
}

/** The screen's top bar: back ([onBack]) and the saved meals ([showMealList] opens their list). */
class MealsScreenLambda2(
    private val barColor: Long, private val contentColor: Long, private val darkMode: Boolean,
    private val showMealList: U.X_2<Boolean>, private val onBack: () -> Unit,
) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) = show(composer) {
        TopAppBar(
            title = { Text("Analyse des repas") },
            navigationIcon = { TextButton(onClick = onBack) { Text("Retour") } },
            actions = { TextButton(onClick = { showMealList.value = true }) { Text("Mes repas") } },
        )
    }
}

/** The screen's content: the meal form and its analysis (MealContent's screen rendering). */
typealias MealsScreenLambda3 = MealContent

/**
 * The dialogs' parts: 0 the confirmation (NutritionCardRenderer's card: what to check, cancel or save), 1 and 2
 * the glycemia prompt's buttons (add it to the readings, or not).
 */
class WizardPrintPreviewScreenLambda(private val controller: ConfirmationController, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) = show(composer) {
        when (kind) {
            0 -> androidx.compose.material3.Card { NutritionCardRenderer(controller, 4)(this) }
            1 -> TextButton(onClick = { controller.integrerGlycemie() }) { Text("Intégrer") }
            else -> TextButton(onClick = { controller.refuserIntegrationGlycemie() }) { Text("Non merci") }
        }
    }
}

/** The glycemia prompt's text: the glycemia entered with the meal (kind 5). */
class WizardPrintPreviewScreenLambda2(private val state: State<*>, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) = show(composer) {
        val glycemia = (state.value as MealsUiState).glycemieMoyenne
        Text("Ajouter la glycémie saisie avec ce repas (${glycemia?.let { number(it) } ?: "--"} mg/dL) à vos lectures ?")
    }
}

/** The glycemia prompt's icon and title. */
object MealsScreenContent {
    @JvmField
    val dialogIcon: Any = c0.a_2(object : (Any?, Any?) -> Unit {
        override fun invoke(composer: Any?, changed: Any?) = show(composer) { Icon(Icons.Filled.Event, contentDescription = "Glycémie") }
    }, false, 1)

    @JvmField
    val dialogTitle: Any = c0.a_2(object : (Any?, Any?) -> Unit {
        override fun invoke(composer: Any?, changed: Any?) = show(composer) { Text("Intégrer la glycémie ?") }
    }, false, 2)
}

/** Once a meal is saved (operationResult): MealSaveEffect says so in the snackbar and clears the flag. */
class ResultHandler(
    private val host: SnackbarHostState, completion: kotlin.coroutines.Continuation<*>?,
    private val state: State<*>, private val controller: ConfirmationController,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        MealSaveEffect(host, state as androidx.compose.runtime.MutableState<MealsUiState>, controller).run()
}

// The meals state under the names MealsScreen reads: the message to show, the result a save
// leaves and the list's open meal.
internal val MealsUiState.message: String? get() = errorMessage
internal val MealsUiState.operationResult: Boolean get() = mealSaved
internal val MealsUiState.listExpanded: Boolean get() = expandedIds.isNotEmpty()
internal val MealsUiState.expandedMeal: String get() = expandedIds.firstOrNull().orEmpty()
