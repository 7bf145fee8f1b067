package app.ui.components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import app.ui.ComposeScreens
import app.viewmodel.DocumentUiState

// Les parts que ComposeSectionLambda prend d'app.ui.components : contenus de boutons, rappel d'un
// menu et alerte.

/** Le contenu du bouton « Partager » d'un médecin : l'attente tant que [busy]. */
class ActionButtonHelper(private val kind: Int, private val busy: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        Nodes.call(@Composable { if (busy) CircularProgressIndicator() else Text("Partager") }, composer, null)
}

/** Ouvre ou ferme un menu : [expanded] prend la valeur donnée. */
class ComposeSectionLambda_State(private val expanded: U.X_2<*>, private val kind: Int) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Boolean) {
        (expanded as U.X_2<Any?>).value = value
    }
}

/** Le contenu du bouton d'envoi d'un rapport : l'attente pendant la génération ou l'envoi. */
class SubmitButtonContent(private val uiState: U.X_2<*>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Nodes.call(@Composable {
        val state = uiState.value as DocumentUiState
        if (state.isGenerating || state.isSending) CircularProgressIndicator() else Text("Envoyer le rapport")
    }, composer, null)
}

/** Une alerte d'information : l'alerte des écrans (ComposeScreens.ShowAlertDialog) sous ce nom. */
object MessageDialog {
    @JvmStatic
    fun show(visible: Boolean, title: String, message: String, onDismiss: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        ComposeScreens.ShowAlertDialog(visible, title, message, onDismiss, modifier, composer, changed)
}
