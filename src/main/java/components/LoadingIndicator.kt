/*
 * Draws a circular progress spinner of the given size, with an optional caption under it, centred
 * in a column; the one color argument is shared by spinner and caption.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** L'indicateur de chargement : la roue de progression, avec « Chargement... » en dessous si showText. */
@Composable
fun LoadingIndicator(size: Dp = 40.dp, showText: Boolean = true, color: Color = Color.Unspecified) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        // The default Color.Unspecified falls back through takeOrElse to the theme's default
        // spinner colour; any other colour is used as given.
        CircularProgressIndicator(modifier = Modifier.size(size), color = color.takeOrElse { ProgressIndicatorDefaults.circularColor })
        if (showText) {
            // The caption gets the raw color, so with Unspecified the Text falls back to its own
            // default colour, not to the spinner's.
            Text(text = "Chargement...", color = color, fontSize = 13.sp)
        }
    }
}
