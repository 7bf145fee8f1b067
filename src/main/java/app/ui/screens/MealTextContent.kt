/*
 * Renders a label in one of six styles picked by kind, where 0 to 4 are fixed text styles and any
 * other value falls through to an icon-and-caption row. isSelected only changes colors or content
 * inside the chosen style: a highlight color for kinds 0, 1, 3 and 4, an appended asterisk for
 * kind 2, and the call type for the fallback.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.Green
import theme.PrimaryBlue
import theme.TextPrimary
import theme.TextSecondary

/** Label content drawn in one of several styles chosen by [kind], with colors depending on [isSelected]. */
@Composable
fun MealTextContent(label: String, kind: Int, isSelected: Boolean) {
    // kind is matched by exact value, so an unlisted number such as 7 or -1 takes the else branch
    // instead of failing.
    when (kind) {
        0 -> {
            // The unselected color is a fixed translucent white rather than a theme color, so it
            // does not follow the theme as PrimaryBlue does.
            Text(label,
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                fontSize = 12.sp, fontWeight = FontWeight.Medium,
                color = if (isSelected) PrimaryBlue else Color.White.copy(alpha = 0.3f)
            )
        }
        1 -> {
            // fillMaxWidth together with TextAlign.Center centers the label across the full width
            // the parent gives, not just around the text itself.
            Text(label,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp).fillMaxWidth(),
                fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
                color = if (isSelected) Color.White else TextSecondary,
                textAlign = TextAlign.Center
            )
        }
        2 -> {
            if (isSelected) {
                // Required field: label followed by a red asterisk
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both branches use the same size, weight and color for the label, so toggling
                    // isSelected only adds or removes the asterisk without changing the label's
                    // look.
                    Text(label,
                        fontSize = 14.sp, fontWeight = FontWeight.Medium,
                        color = TextPrimary
                    )
                    Text(" *",
                        fontSize = 14.sp, fontWeight = FontWeight.Bold,
                        color = Color(0xFFEF4444)
                    )
                }
            } else {
                Text(label,
                    fontSize = 14.sp, fontWeight = FontWeight.Medium,
                    color = TextPrimary
                )
            }
        }
        3 -> {
            Text(label,
                fontSize = 20.sp, fontWeight = FontWeight.Bold,
                color = if (isSelected) Green else TextPrimary
            )
        }
        4 -> {
            // Text past six lines is cut and ends with an ellipsis; a twenty-line log, for
            // example, shows only its first six lines.
            Text(label,
                modifier = Modifier.padding(10.dp),
                fontSize = 10.sp,
                fontFamily = FontFamily.Monospace,
                color = if (isSelected) Green else TextPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 6
            )
        }
        else -> {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Here isSelected picks the call type: true gives the Call icon with "Appel
                // audio", false the Videocam icon with "Appel video". The icon has no content
                // description since the caption beside it names the call type.
                Icon(
                    imageVector = if (isSelected) Icons.Filled.Call else Icons.Filled.Videocam,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
                // Keeps an 8dp gap between the icon and the two-line text column.
                Spacer(modifier = Modifier.width(8.dp))
                Column {
                    Text(label,
                        fontSize = 16.sp, fontWeight = FontWeight.Bold,
                        color = Color.White
                    )
                    Text(if (isSelected) "Appel audio" else "Appel video",
                        fontSize = 11.sp, color = Color.White.copy(alpha = 0.7f)
                    )
                }
            }
        }
    }
}
