/*
 * Shows the dashboard header's three counts side by side. HeaderCardContent reads the current
 * DashboardUiState from the state it is given and turns each count to text. It hands each one,
 * with its label, to HeaderStat, which stacks the number above the label in white.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.viewmodel.DashboardUiState

/** Le résumé de l'en-tête du médecin : ses patients, ses rendez-vous du jour et ceux à confirmer. */
@Composable
fun HeaderCardContent(state: MutableState<DashboardUiState>) {
    // Reading state.value during composition subscribes this composable to the state, so assigning
    // a new DashboardUiState redraws all three counts.
    val ui = state.value
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        HeaderStat(ui.totalPatients.toString(), "Patients")
        HeaderStat(ui.todayRendezVous.toString(), "RDV aujourd'hui")
        HeaderStat(ui.pendingConfirmations.toString(), "À confirmer")
    }
}

@Composable
private fun HeaderStat(value: String, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        // The label is drawn at 80% opacity, so the bold number stands out above it.
        Text(label, color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp)
    }
}
