/*
 * Renders one reading as a row: a tinted round badge holding the level icon, the value in mg/dL
 * with an optional label beneath it, and an optional timestamp at the trailing edge.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.state.AppColorPalette

@Composable
fun ColumnScope.MeasureCardContent(color: Color, dateTime: String, value: Double, label: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Round badge tinted with the measure's color
        Surface(
            modifier = Modifier.size(42.dp),
            shape = CircleShape,
            color = color.copy(alpha = 0.15f)
        ) {
            MeasureLevelIcon(value, color)
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives this column all leftover width, which pushes the timestamp to the row's
        // end.
        Column(modifier = Modifier.weight(1f)) {
            // toInt truncates toward zero, so 123.9 shows as "123 mg/dL".
            Text("${value.toInt()} mg/dL", fontWeight = FontWeight.SemiBold)
            if (!label.isBlank()) {
                // Underscores become spaces, so "AFTER_MEAL" shows as "AFTER MEAL".
                Text(text = label.replace("_", " "), color = AppColorPalette.SecondaryText, fontSize = 12.sp)
            }
        }
        if (!dateTime.isBlank()) {
            // Keeps at most the first 16 characters, which for an ISO-style date-time drops the
            // seconds and anything after them, then turns the "T" separator into a space; shorter
            // strings pass through whole.
            Text(text = dateTime.take(16).replace("T", " "), color = AppColorPalette.SecondaryText, fontSize = 11.sp)
        }
    }
}
