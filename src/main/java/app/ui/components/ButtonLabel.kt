/*
 * Picks the send button's label from the loading flag fixed at construction. While loading it
 * shows a small spinner; otherwise it shows the text "Envoyer".
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Le libellé du bouton d'envoi ([kind] 2) : l'attente pendant l'envoi ([loading]), sinon « Envoyer ». */
class ButtonLabel(private val kind: Int, private val loading: Boolean) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // loading is fixed per instance, so a change in the flag needs a new ButtonLabel. The
        // spinner is sized at 18 dp with a 2 dp stroke.
        if (loading) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Envoyer")
    }
}
