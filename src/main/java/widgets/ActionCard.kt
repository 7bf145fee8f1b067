/*
 * Draws a clickable card with an icon above its label, both tinted with one colour. The label is
 * also the icon's content description, so accessibility services read the same text that is shown.
 */
package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Une carte d'action : l'icône teintée de [color] et son libellé ; [onClick] lance l'action. */
@Composable
fun ActionCard(icon: ImageVector, label: String, color: Color, onClick: () -> Unit, modifier: Modifier) {
    Card(onClick = onClick, modifier = modifier) {
        // The 12 dp padding keeps the centred icon and text off the card's edge.
        Column(modifier = Modifier.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(imageVector = icon, contentDescription = label, tint = color)
            Text(label, color = color)
        }
    }
}
