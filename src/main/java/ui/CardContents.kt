/*
 * Builds the inner content of several cards and of a top bar action. Each function takes data that
 * is already computed, plus a colour, and returns a composable lambda with a ColumnScope or
 * RowScope receiver; the caller runs that lambda inside its own container. Nothing is held as
 * state, so every value is read from the passed entity, overview or info each time the lambda
 * recomposes. Colours come either from the caller's accent or text colour, from theme constants,
 * or from glycemicIndexColor applied to the level.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.branerex.data.entity.HbA1cEntity
import java.time.format.DateTimeFormatter
import nutrition.GlycemicIndexInfo
import state.GlucoseOverview
import theme.GlucoseHigh
import theme.GlucoseInRange
import theme.GlucoseLow
import theme.TextSecondary

/** Card content for one HbA1c measurement: value, interpretation and estimated mean glucose, date and lab. */
internal fun hbA1cCardContent(
    entity: HbA1cEntity,
    accentColor: Color,
): @Composable ColumnScope.() -> Unit = {
    Row(
        Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            // Bottom alignment puts the large percentage and the smaller estimation badge on a
            // shared lower edge.
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = "${entity.valeur}%",
                    color = accentColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The 8dp gap is added even when no badge follows, which leaves trailing space
                // after the value.
                Spacer(Modifier.width(8.dp))
                // The badge appears only for measurements flagged as estimates.
                if (entity.estEstimation) {
                    Surface(
                        shape = RoundedCornerShape(4),
                        color = Color(0xFFFFF3E0),
                    ) {
                        EstimationLabel()
                    }
                }
            }
            Text(
                text = entity.interpretation.displayName,
                color = accentColor,
                style = MaterialTheme.typography.bodySmall,
            )
            // toInt truncates rather than rounds, so an estimated mean of 154.9 is shown as "≈
            // 154".
            Text(
                text = "\u2248 ${entity.glycemieMoyenneEstimee.toInt()} mg/dL moy.",
                color = TextSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            // Zero-padded day and month with a four-digit year; the formatter is rebuilt on every
            // recomposition.
            Text(
                text = entity.dateMesure.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                style = MaterialTheme.typography.bodyMedium,
            )
            // An empty or whitespace-only laboratory name drops the line entirely instead of
            // showing an empty row.
            if (entity.laboratoire.isNotBlank()) {
                Text(
                    text = entity.laboratoire,
                    color = TextSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/** Card content for the current glucose reading; the value is coloured by range (below 70, above 180). */
internal fun glucoseCardContent(
    overview: GlucoseOverview,
    accentColor: Color,
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(16.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(
                    text = stringResource(2131690036),
                    color = TextSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
                Row(verticalAlignment = Alignment.Bottom) {
                    // A null reading shows "---", and its colour uses the 100.0 fallback, which
                    // lands in range. The text truncates while the colour tests the raw double, so
                    // 180.5 is displayed as "180" yet coloured high, and 69.9 is displayed as "69"
                    // and coloured low.
                    Text(
                        text = (overview.currentGlucose?.toInt() ?: "---").toString(),
                        color = when {
                            (overview.currentGlucose ?: 100.0) < 70.0 -> GlucoseLow
                            (overview.currentGlucose ?: 100.0) > 180.0 -> GlucoseHigh
                            else -> GlucoseInRange
                        },
                        fontSize = 36.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = " mg/dL",
                        modifier = Modifier.padding(bottom = 6.dp),
                        color = TextSecondary,
                        fontSize = 14.sp,
                    )
                }
                Text(
                    text = overview.statusLabel,
                    color = TextSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The badge background is the accent colour at 12% opacity, so it tints the same hue
            // as the status.
            Surface(
                shape = RoundedCornerShape(12),
                color = accentColor.copy(alpha = 0.12f),
            ) {
                GlucoseStatusBadge(overview, accentColor)
            }
        }
    }
}

/** Card content for the glycemic index of a food: level with its colour, then the advice text. */
internal fun glycemicIndexCardContent(
    info: GlycemicIndexInfo,
    textColor: Color,
): @Composable ColumnScope.() -> Unit = {
    Row(
        Modifier.fillMaxWidth().padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services skip the icon and the level is
        // conveyed by the heading text below.
        Icon(
            Icons.Filled.TrendingUp,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = glycemicIndexColor(info.level),
        )
        Spacer(Modifier.width(8.dp))
        Column {
            // Kotlin's uppercase() does not depend on the locale, so the level text is capitalised
            // the same way on every device; the heading and the icon share one colour from
            // glycemicIndexColor.
            Text(
                text = "Index Glycemique : ".plus(info.level.uppercase()),
                color = glycemicIndexColor(info.level),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            )
            // Advice uses the caller's textColor, while the heading uses the level colour.
            Text(
                text = info.advice,
                color = textColor,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** Top app bar action: a single icon button. */
internal fun topBarActions(
    onClick: () -> Unit,
    tint: Color,
): @Composable RowScope.() -> Unit = {
    IconButton(onClick = onClick) {
        // The click handler goes to IconButton and the tint goes to TopBarActionIcon; this lambda
        // adds no layout of its own.
        TopBarActionIcon(tint)
    }
}
