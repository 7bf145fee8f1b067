/*
 * Shows a summary row with three parts: the HbA1c percentage, colored by the level
 * GlucoseViewModel assigns to it; the average reading in mg/dL, aligned to the end; and a details
 * button. The labels come from string resources. The button hands the view model to
 * onStatsDetailsClick.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.branerex.R
import app.state.AppColorPalette
import app.viewmodel.GlucoseViewModel
import app.viewmodel.HbA1cState

@Composable
fun ColumnScope.StatsCardContent(store: GlucoseViewModel, percent: Double, measure: HbA1cState) {
    // SpaceBetween puts the first column at the start, the button at the end, and the average
    // column between them.
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                stringResource(R.string.dashboard_hba1c_title),
                color = AppColorPalette.SecondaryText,
                style = MaterialTheme.typography.titleMedium
            )
            // The percent is printed with Double's default formatting, so 6.5 shows as "6.5%".
            // getGlycemiaLevelId maps it to the value wrapped in Color for the text.
            Text("$percent%", color = Color(GlucoseViewModel.getGlycemiaLevelId(percent)), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(
                stringResource(R.string.dashboard_average_title),
                color = AppColorPalette.SecondaryText,
                style = MaterialTheme.typography.titleMedium
            )
            // The statistics average is truncated by toInt, so 142.7 shows as "142 mg/dL".
            Text("${measure.statistics.moyenne.toInt()} mg/dL", fontWeight = FontWeight.SemiBold)
        }
        // remember(store) reuses one click lambda across recompositions and builds a new one only
        // when store changes.
        TextButton(onClick = remember(store) { { onStatsDetailsClick(store) } }) {
            StatsButtonContent()
        }
    }
}
