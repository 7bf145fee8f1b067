package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Body of a sharing list item's card: the icon, then the title over the subtitle. The states are
 * read here, so the card shows their current values on each recomposition.
 */
class SharingCardContent(
    val titleColor: Color,
    val subtitleColor: Color,
    val iconTint: Color,
    val title: MutableState<*>,
    val subtitle: MutableState<*>,
    val icon: MutableState<*>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            (icon.value as? ImageVector)?.let {
                Icon(imageVector = it, contentDescription = null, modifier = Modifier.size(22.dp), tint = iconTint)
                Spacer(modifier = Modifier.width(12.dp))
            }
            Column {
                Text(text = title.value?.toString() ?: "", color = titleColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                Text(text = subtitle.value?.toString() ?: "", color = subtitleColor, fontSize = 12.sp)
            }
        }
    }
}
