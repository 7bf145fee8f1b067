package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import app.model.Appointment
import app.viewmodel.PatientDetailUiState
import app.viewmodel.SelectionViewModel

// Les parts des contenus de ComposeLambda : libellés, menus et rappels qu'il compose.

/** L'heure d'un rendez-vous, en texte. */
internal val Appointment.time: String get() = dateTime

/** La fiche patient (cas 1) : les statistiques de glycémie et la dernière lecture. */
internal val PatientDetailUiState.primaryData get() = glucoseStats
internal val PatientDetailUiState.secondaryData get() = latestGlucose

object ComposableSingletons {
    @JvmField val dropdownLabel = TextContent("Choisir")
    @JvmField val outlinedButtonLabel = TextContent("Refuser")
    @JvmField val buttonLabel = TextContent("Accepter")
    @JvmField val selectionLabel = TextContent("Sélection")
    @JvmField val secondSelectionLabel = TextContent("Choix")
}

/** L'effet lancé à l'entrée d'une liste (cas 0) : il ne tient rien et ne fait rien de plus. */
class EffectLambda(private val arity: Int, private val completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** Les lignes d'une liste (cas 0) : les éléments de [itemsState] ; une ligne touchée devient la valeur de [selectedState]. */
class ListContentLambda(
    private val itemsState: U.X_2<*>,
    private val selectedState: U.X_2<*>,
    private val viewModel: androidx.lifecycle.ViewModel,
    private val detailState: U.X_2<*>,
    private val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?) {
        (scope as LazyListScope).items(itemsState.value as List<Any?>) { item ->
            Text(item.toString(), Modifier.clickable { (selectedState as U.X_2<Any?>).value = item })
        }
    }
}

/** L'indication d'un champ à choix : le nombre de choix de [items]. */
class LabelLambda(private val kind: Int, private val items: List<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        Nodes.call(@Composable { Text(if (items.isEmpty()) "Aucun choix" else "${items.size} choix") }, composer, null)
}

/** Le rappel d'un champ en lecture seule : la saisie ne change rien. */
class ValueChangeLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

class ValueCallbackLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}

/** Ferme un menu : [expanded] passe à faux. */
class StateActionLambda(private val expanded: U.X_2<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (expanded as U.X_2<Any?>).value = false
    }
}

/** L'icône d'un champ à choix : ouverte ou fermée selon [expanded]. */
class IconLambda(private val expanded: U.X_2<*>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = R.B0_2.a.a(expanded.value as Boolean, null, composer, 0)
}

/** Les choix d'un menu : chacun passe à [onSelect] (le choix et sa place) puis ferme le menu. */
class MenuItemsLambda(
    private val items: List<*>,
    private val onSelect: (Any?, Any?) -> Any?,
    private val expanded: U.X_2<*>,
    private val kind: Int
) : (Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = Nodes.call(@Composable {
        items.forEachIndexed { index, item ->
            DropdownMenuItem(text = { Text(item.toString()) }, onClick = {
                onSelect(item, index)
                (expanded as U.X_2<Any?>).value = false
            })
        }
    }, composer as Composer, null)
}

/** Les choix du view model de sélection : un choix devient la sélection et ferme le menu. */
class SelectionMenuLambda(
    private val selectedState: U.X_2<*>,
    private val viewModel: SelectionViewModel,
    private val expanded: U.X_2<*>
) : (Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = Nodes.call(@Composable {
        viewModel.options.forEach { option ->
            DropdownMenuItem(text = { Text(option.toString()) }, onClick = {
                (selectedState as U.X_2<Any?>).value = option
                viewModel.select(option)
                (expanded as U.X_2<Any?>).value = false
            })
        }
    }, composer as Composer, null)
}

/** La note d'un repas sur sa pastille. */
class BadgeLambda(private val score: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Nodes.call(@Composable { Text("$score/10") }, composer, null)
}
