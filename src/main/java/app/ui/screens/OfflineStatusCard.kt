/*
 * Renders a centred card body as a column extension. A loading indicator, or an optional icon
 * tile, sits above a title and subtitle, each cut to one line with an ellipsis. The `pressed` or
 * `highlighted` state switches the icon tile to a white treatment. When the card is offline and
 * either loading or showing one of two specific icons, the subtitle is replaced by the offline
 * text.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.LoadingIndicator

@Composable
fun ColumnScope.OfflineStatusCard(
    loading: Boolean,
    online: Boolean,
    icon: ImageVector?,
    pressed: Boolean,
    highlighted: Boolean,
    accentColor: Color,
    title: String,
    titleColor: Color,
    subtitle: String,
    subtitleColor: Color
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = z.m_2.g,
        horizontalAlignment = g0.b_2.r
    ) {
        // The loading state takes precedence, so the icon is ignored while loading. The indicator
        // is white when online and grey otherwise.
        if (loading) {
            LoadingIndicator(
                size = 36.dp,
                showText = false,
                color = if (online) Color.White else Color(0xFF666666)
            )
        } else if (icon != null) {
            // Icône sur fond teinté, en blanc lorsque la carte est mise en avant
            val active = pressed || highlighted
            // When inactive, the tile uses the accent colour at 12 % alpha behind an accent-tinted
            // icon. When active, it uses white at 15 % alpha behind a white icon.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(
                        if (!active) accentColor.copy(alpha = 0.12f) else Color.White.copy(alpha = 0.15f),
                        RoundedCornerShape(10)
                    ),
                contentAlignment = g0.b_2.e
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = if (!active) accentColor else Color.White
                )
            }
        }

        Column(
            modifier = androidx.compose.foundation.layout.c_2.c(Modifier, 1f),
            verticalArrangement = z.m_2.c,
            horizontalAlignment = g0.b_2.r
        ) {
            Text(
                text = title,
                color = titleColor,
                fontSize = 14.sp,
                fontWeight = T0.l_2.l,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The icon comparison uses `==` against the values returned by `a4.g_2.k()` and
            // `d7.a_2.x()`. Any other icon, or an online card, keeps the caller's subtitle.
            Text(
                text = if (!online && (loading || icon == a4.g_2.k() || icon == d7.a_2.x())) {
                    "Hors-ligne"
                } else {
                    subtitle
                },
                color = subtitleColor,
                fontSize = 11.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
