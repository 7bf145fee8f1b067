/*
 * Draws two home-screen pieces: the message shown in an empty card, and the row for one upcoming
 * appointment. Both take all their colours as parameters rather than reading a theme, so the
 * caller picks light or dark rendering. The row passes its click straight to the surface.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.viewmodel.RendezVousPatientItem
import java.time.format.DateTimeFormatter

/** Message d'une carte vide : l'icône teintée de [iconColor] au-dessus du texte. */
@Composable
fun EmptyStateMessage(message: String, icon: ImageVector, textColor: Color, secondaryTextColor: Color, iconColor: Color) {
    // Full width with centred children keeps the icon and the text centred in the card, whatever
    // the card's width.
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The icon has a null content description, so accessibility services describe only the
        // text below it.
        Icon(icon, null, Modifier.size(32.dp), iconColor)
        Text(message, color = secondaryTextColor, fontSize = 13.sp)
    }
}

/** Un rendez-vous à venir de l'accueil : titre, médecin ou lieu, date et heure ; [onClick] l'ouvre. */
@Composable
fun RendezVousListItem(
    rendezVous: RendezVousPatientItem,
    onClick: () -> Unit,
    cardColor: Color,
    textColor: Color,
    secondaryTextColor: Color,
    timeColor: Color
) {
    Surface(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp), color = cardColor) {
        // SpaceBetween, together with the weighted column, keeps the time against the right edge.
        Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column the width left once the time is measured, so a long
            // title cannot push the time out.
            Column(Modifier.weight(1f)) {
                Text(rendezVous.titre, color = textColor, fontWeight = FontWeight.SemiBold, fontSize = 14.sp)
                // A blank doctor name falls back to the place. For example, a medecinNom of " "
                // shows lieu instead.
                Text(rendezVous.medecinNom.ifBlank { rendezVous.lieu }, color = secondaryTextColor, fontSize = 12.sp)
            }
            // Two-digit day and month, then 24-hour hours and minutes, with no year shown.
            Text(rendezVous.dateHeure.format(DateTimeFormatter.ofPattern("dd/MM HH:mm")), color = timeColor, fontSize = 12.sp)
        }
    }
}
