/*
 * Draws two pieces of screen content, each handed to Nodes.call with the caller's composer. The
 * first is the reviews header card, which reads the average rating and review count from the
 * ReviewsUiState held in the given state. The second is the lock screen's PIN keypad, built from
 * four rows of key characters where each character becomes a disabled spacer, a delete button or a
 * digit button.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Backspace
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.screens.ReviewsUiState
import com.google.firebase.messaging.e_2

/** Le contenu de la carte d'en-tête des avis ([kind] 19) : la note moyenne et le nombre d'avis. */
class ScreenSlotInner(private val state: U.X_2<*>, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        Nodes.call(@Composable {
            // The state's value must already be a ReviewsUiState; any other value makes this cast
            // throw during composition.
            val reviews = state.value as ReviewsUiState
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // Uses String.format with the default locale and half-up rounding, so 4.26 shows
                // as "4.3 / 5", or "4,3 / 5" under a French locale.
                Text("%.1f / 5".format(reviews.averageRating), fontWeight = FontWeight.Bold, fontSize = 28.sp)
                e_2.stars(reviews.averageRating, 20)
                Text("${reviews.reviewCount} avis", fontSize = 13.sp)
            }
        }, composer as Composer, null)
        // Returns Unit because invoke is declared to return Any?.
        return Unit
    }
}

/** Le pavé du code PIN de l'écran de verrouillage. */
object LockScreenContent {
    /** Les touches 1 à 9, 0 et l'effacement : [onDigit] reçoit le chiffre tapé, [onDelete] retire le dernier. */
    @JvmStatic
    fun pinKeypad(changed: Int, composer: Composer?, onDelete: () -> Any?, onDigit: (Any?) -> Any?) =
        Nodes.call(@Composable {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Each string is one row of keys. ' ' makes an empty, disabled button that keeps 0
                // under 8, and '<' is the delete key. Any other character is a digit and is passed
                // to onDigit as a String.
                for (row in listOf("123", "456", "789", " 0<")) {
                    Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                        for (key in row) {
                            when (key) {
                                ' ' -> TextButton(onClick = {}, enabled = false) { Text(" ") }
                                '<' -> TextButton(onClick = { onDelete() }) { Icon(Icons.Filled.Backspace, contentDescription = "Effacer") }
                                else -> TextButton(onClick = { onDigit(key.toString()) }) { Text(key.toString(), fontSize = 24.sp) }
                            }
                        }
                    }
                }
            }
        }, composer!!, null)
}
