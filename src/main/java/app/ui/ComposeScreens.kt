package app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import app.call.CallManager

/** Ce que les écrans partagent hors de la composition : le CallManager du graphe (l'écran d'appel entrant y répond). */
object ComposeScreens {
    @JvmField var callManager: CallManager? = null

    /** Une alerte affichée quand [visible] : [title] et [message] ; « OK » ou un appui hors de l'alerte lance [onDismiss]. */
    @JvmStatic
    fun ShowAlertDialog(visible: Boolean, title: String, message: String, onDismiss: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        Nodes.call(@Composable {
            if (visible) AlertDialog(onDismissRequest = onDismiss, confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
                modifier = modifier ?: Modifier, title = { Text(title) }, text = { Text(message) })
        }, composer, null)
}
