package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.node.Nodes
import app.viewmodel.MealsUiState

/**
 * A button's caption read from a screen's state, by kind. 11: a form's send button ("Envoyer"). 19: the meals screen's confirm button
 * ("Enregistrement..." while the meal is being saved).
 */
class StateContent(private val state: State<*>, private val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val content: @Composable () -> Unit = {
            when (kind) {
                11 -> Text("Envoyer")
                19 -> Text(if ((state.value as MealsUiState).isSaving) "Enregistrement..." else "Confirmer et enregistrer")
                else -> {}
            }
        }
        Nodes.call(content, composer as Composer, null)
    }
}
