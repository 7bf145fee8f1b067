/*
 * Fills the upcoming-appointments card from the current DashboardUiState. It shows either an
 * empty-state message or the first three entries of upcomingRendezVous, and each entry calls
 * onRendezVousClick with its own item. The enAlerte flag only picks the accent colour of the empty
 * message.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.viewmodel.RendezVousPatientItem
import theme.AlertColor
import theme.InfoColor
import app.viewmodel.DashboardUiState

/**
 * Contenu de la carte « Prochains rendez-vous » : jusqu'à trois rendez-vous à
 * venir séparés par un trait, ou un message s'il n'y en a aucun.
 */
@Composable
fun ColumnScope.RendezVousListContent(
    textColor: Color,
    secondaryTextColor: Color,
    enAlerte: Boolean,
    state: State<DashboardUiState>,
    onRendezVousClick: (RendezVousPatientItem) -> Unit,
    prochainsRdvCardColor: Color,
    prochainsRdvTimeColor: Color,
    prochainsRdvDividerColor: Color
) {
    Column(modifier = Modifier.padding(16.dp)) {
        // Reading state.value during composition means a new upcomingRendezVous list recomposes
        // this block.
        if (state.value.upcomingRendezVous.isEmpty()) {
            EmptyStateMessage(
                stringResource(2131689645),
                Icons.Default.DateRange,
                textColor,
                secondaryTextColor,
                if (enAlerte) AlertColor else InfoColor
            )
        } else {
            // take(3) caps the display at three entries even when more are pending; shorter lists
            // are shown in full.
            state.value.upcomingRendezVous.take(3).forEachIndexed { index, rendezVous ->
                RendezVousListItem(
                    rendezVous,
                    { onRendezVousClick(rendezVous) },
                    prochainsRdvCardColor,
                    textColor,
                    secondaryTextColor,
                    prochainsRdvTimeColor
                )
                // Dividers appear only between shown items. With 5 entries, min(2,4)=2 gives
                // dividers after indices 0 and 1. With 2 entries, min(2,1)=1 gives one divider,
                // and with a single entry, min(2,0)=0 gives none.
                if (index < minOf(2, state.value.upcomingRendezVous.size - 1)) {
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = 8.dp),
                        color = prochainsRdvDividerColor
                    )
                }
            }
        }
    }
}
