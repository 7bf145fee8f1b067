/*
 * Draws one dashboard figure as a Material 3 card whose colours all come from the caller, so the
 * same composable serves light and dark screens. Nothing is remembered or computed. The modifier
 * is applied only to the outer card, so sizing such as weights in a row is up to the caller.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Carte d'une statistique du tableau de bord : l'icône sur sa pastille, la valeur puis le libellé.
 * La carte prend la couleur de fond de l'écran (surfaceColor) ; la pastille, containerColor.
 */
@Composable
fun StatCard(
    value: String,
    label: String,
    icon: ImageVector,
    containerColor: Color,
    iconTint: Color,
    modifier: Modifier,
    surfaceColor: Color,
    textColor: Color,
    labelColor: Color,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = surfaceColor)
    ) {
        Column(modifier = Modifier.padding(12.dp), horizontalAlignment = Alignment.Start) {
            // The badge is a 36 dp square with 10 dp corners, tighter than the card's 16 dp. The
            // 20 dp icon centred in it leaves 8 dp on each side.
            Box(
                modifier = Modifier.size(36.dp).background(containerColor, RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center
            ) {
                // With no content description, accessibility services skip the icon, so only the
                // value and label texts are announced.
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = iconTint)
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = value, color = textColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(text = label, color = labelColor, fontSize = 12.sp)
        }
    }
}
