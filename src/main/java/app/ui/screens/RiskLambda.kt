/*
 * Small Compose pieces for a score and risk display: a score badge, a menu button that opens a
 * menu, and an icon with a label for a risk level. Each one reads only what it is given, whether a
 * State, a MutableState flag or a PredictiveUiState, and takes its color from the caller, except
 * when the badge shows a low score.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.LowScoreColor
import app.viewmodel.EvaluationUiState
import app.viewmodel.PredictiveUiState
import app.viewmodel.RiskLevel

@Composable
fun ScoreBadge(state: State<EvaluationUiState>, color: Color) {
    // Shows current over max, such as 7/10; a current of 2 or below, as in 2/10 or 0/10, switches
    // to LowScoreColor.
    Text(
        text = "${state.value.score.current}/${state.value.score.max}",
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        // Low scores are highlighted with their own color
        color = if (state.value.score.current <= 2) LowScoreColor else color,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun MenuToggleButton(expanded: MutableState<Boolean>, tint: Color) {
    // Only opens: it sets the shared flag to true, and closing is left to whoever else writes that
    // MutableState.
    IconButton(onClick = { expanded.value = true }) {
        Icon(Icons.Filled.MoreVert, contentDescription = null, tint = tint)
    }
}

@Composable
fun RiskLambda(state: PredictiveUiState, color: Color) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A when expression with no else must cover every RiskLevel, so adding a level fails to
        // compile until it gets an icon here; only the two highest levels use filled icons.
        val icon = when (state.riskLevel) {
            RiskLevel.LOW -> Icons.Outlined.CheckCircle
            RiskLevel.MODERATE -> Icons.Outlined.Info
            RiskLevel.HIGH -> Icons.Outlined.Warning
            RiskLevel.VERY_HIGH -> Icons.Filled.Warning
            RiskLevel.CRITICAL -> Icons.Filled.Error
        }
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = color)
        // The text is "Risque " followed by the level's label, in the same color as the icon.
        Text(
            text = "Risque ".plus(state.riskLevel.label),
            color = color,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
