package app.ui.screens

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import app.viewmodel.ConfirmationController
import app.viewmodel.MealAnalysis
import app.viewmodel.MealsUiState
import java.util.Locale
import kotlinx.coroutines.flow.update

/*
 * The parts MealContent (the meals screen's form: the meal described or photographed, its
 * analysis and the values to correct before saving) calls, in the composer form it calls them,
 * and the controller's actions under the names it gives them.
 */

private fun show(composer: Any?, content: @Composable () -> Unit) = Nodes.call(content, composer as androidx.compose.runtime.Composer, null)

/** A value of the form as the field shows it ("" when there is none). */
private fun text(value: Any?): String = when (value) {
    null -> ""
    is Double -> if (value % 1.0 == 0.0) value.toLong().toString() else String.format(Locale.ROOT, "%.1f", value)
    else -> value.toString()
}

// The controller's actions under the names MealContent and its dialogs bind; the analysis, the
// save and the glycemia run MealScreenActionAdapter's bodies.
private fun ConfirmationController.action(name: String, index: Int) =
    MealScreenActionAdapter(0, this, ConfirmationController::class.java, name, "$name()V", 0, index)()
fun ConfirmationController.analyserRepas() = action("analyserRepas", 2)
fun ConfirmationController.analyserRepasImage() = action("analyserRepasImage", 3)
fun ConfirmationController.confirmerEtSauvegarder() = action("confirmerEtSauvegarder", 8)
fun ConfirmationController.integrerGlycemie() = action("integrerGlycemie", 10)
fun ConfirmationController.setCapturedBitmap(bitmap: Bitmap) = onImageSelected(bitmap)
fun ConfirmationController.clearImage() = onImageSelected(null)
fun ConfirmationController.onNomRepasChange(value: String) = onFieldChange("nom", value)
fun ConfirmationController.onGlucidesChange(value: String) = onFieldChange("glucides", value)
fun ConfirmationController.onIndexGlycemiqueChange(value: String) = onFieldChange("ig", value)
fun ConfirmationController.onCaloriesChange(value: String) = onFieldChange("calories", value)
fun ConfirmationController.onProteinesChange(value: String) = onFieldChange("proteines", value)
fun ConfirmationController.onLipidesChange(value: String) = onFieldChange("lipides", value)
fun ConfirmationController.onFibresChange(value: String) = onFieldChange("fibres", value)
fun ConfirmationController.onGlycemieAvantChange(value: String) = onFieldChange("glycemie", value)
fun ConfirmationController.onGlycemieApresChange(value: String) = onFieldChange("glycemieApres", value)

/** Opens the confirmation of the analysed meal. */
fun ConfirmationController.demanderConfirmation() = state.update { it.copy(showConfirmation = true) }

/** The foods of an analysis: the lines of its description. */
val MealAnalysis.items: List<String> get() = description.lines().map { it.trim() }.filter { it.isNotEmpty() }

/** The confirm button's colour. */
val confirmButtonColor: Long get() = MealComponents.colorAccent

/** The card shown while the analysis runs. */
object MealsSingletons {
    @JvmField
    val loadingCardContent: Any = c0.a_2(object : (Any?, Any?, Any?) -> Unit {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?) = show(composer) {
            Column(Modifier.padding(16.dp)) {
                CircularProgressIndicator()
                Text("Analyse en cours...")
            }
        }
    }, false, 3)
}

/** The description and photo card (PhotoMealCard); the photo, once there, can be removed. */
fun MealsScreenBody(
    description: String, onDescriptionChange: Function1<String, Unit>, analyserRepas: Function0<Unit>,
    analyserRepasImage: Function0<Unit>, setCapturedBitmap: Function1<Bitmap, Unit>, clearImage: Function0<Unit>,
    capturedBitmap: Bitmap?, isImageMode: Boolean, isAnalyzing: Boolean, visible: Boolean, cardColor: Long, borderColor: Long,
    textColor: Long, labelColor: Long, accentColor: Long, textFieldColor: Long, composer: U.p_2, changed: Int, changed1: Int,
) {
    @Suppress("UNCHECKED_CAST")
    MealComponents.PhotoMealCard(
        description, onDescriptionChange, analyserRepas, analyserRepasImage,
        setCapturedBitmap as (String) -> Unit, clearImage, capturedBitmap, isImageMode, isAnalyzing, visible,
        cardColor, textFieldColor, textColor, accentColor, labelColor, borderColor, composer, 0, 0,
    )
}

/** The meal's name, to correct: MealCard's field (dark when [visible]) on a card. */
fun MealNameField(
    nomRepas: String, onChange: Function1<String, Unit>, visible: Boolean, cardColor: Long, borderColor: Long, accentColor: Long,
    composer: U.p_2, changed: Int,
) = show(composer) {
    androidx.compose.material3.Card { MealCard(visible, cardColor, nomRepas, onChange, accentColor)(this, androidx.compose.runtime.currentComposer, 0) }
}

/** The analysis: its badge (name and values). */
fun AnalysisSummary(
    analysis: MealAnalysis, visible: Boolean, cardColor: Long, textColor: Long, labelColor: Long, accentColor: Long,
    textFieldColor: Long, composer: U.p_2, changed: Int,
) = MealComponents.ComposeFirstBadge(analysis, visible, cardColor, textColor, accentColor, composer, 0)

/** The analysed values to correct, in MealFormFields' form (the values as text). */
fun MealFormFields(
    glucides: Any?, onGlucides: Function1<String, Unit>, indexGlycemique: Any?, onIndexGlycemique: Function1<String, Unit>,
    calories: Any?, onCalories: Function1<String, Unit>, proteines: Any?, onProteines: Function1<String, Unit>,
    lipides: Any?, onLipides: Function1<String, Unit>, fibres: Any?, onFibres: Function1<String, Unit>,
    glycemieAvant: Any?, onGlycemieAvant: Function1<String, Unit>, glycemieApres: Any?, onGlycemieApres: Function1<String, Unit>,
    visible: Boolean, cardColor: Long, borderColor: Long, accentColor: Long, textFieldColor: Long, composer: U.p_2,
    changed: Int, changed1: Int, changed2: Int,
) = MealComponents.MealFormFields(
    text(glucides), onGlucides, text(indexGlycemique), onIndexGlycemique, text(calories), onCalories,
    text(proteines), onProteines, text(lipides), onLipides, text(fibres), onFibres,
    text(glycemieAvant), onGlycemieAvant, text(glycemieApres), onGlycemieApres,
    visible, cardColor, borderColor, accentColor, textFieldColor, composer, 0, 0, 0,
)

/** The foods the analysis found. */
fun MealItemCard(
    analysis: MealAnalysis, visible: Boolean, cardColor: Long, labelColor: Long, textFieldColor: Long, composer: U.p_2, changed: Int,
) = show(composer) {
    Column(Modifier.padding(vertical = 8.dp)) {
        Text("Aliments")
        for (item in analysis.items) Text("• $item")
    }
}

/**
 * A meal form as a list item: its description field, [onDescriptionChange] gets the text; or, built
 * from an analysis, the glycemic load and index level of its tinted card.
 */
class MealCardContent(
    private val textColor: Long, private val labelColor: Long, private val visible: Boolean, private val uiState: U.X_2<*>?,
    private val onDescriptionChange: Function1<*, *>?, private val accentColor: Long, private val textFieldColor: Long,
    private val borderColor: Long,
) : (Any?, Any?, Any?) -> Unit {
    private var analysis: MealAnalysis? = null

    constructor(analysis: MealAnalysis, kind: Int, textColor: Long) : this(textColor, 0L, false, null, null, 0L, 0L, 0L) {
        this.analysis = analysis
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = show(composer) {
        val analysis = analysis
        if (analysis != null) {
            Text("Charge glycémique : ${analysis.glycemicLoad} - IG ${analysis.giLevel}", Modifier.padding(12.dp), color = Color(textColor))
            return@show
        }
        OutlinedTextField(
            value = (uiState!!.value as MealsUiState).description, onValueChange = onDescriptionChange as (String) -> Unit,
            modifier = Modifier.fillMaxWidth().padding(16.dp), label = { Text("Décrivez votre repas") },
        )
    }
}
