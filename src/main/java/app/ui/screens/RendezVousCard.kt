/*
 * Renders the body of an appointment card inside the caller's column: an optional patient name,
 * then a row that splits the appointment details from the action buttons. The left column holds
 * the title, the formatted date and time, an optional place, and a badge next to the duration. The
 * right side holds two icon buttons unless hideActions is set. Highlighting with timeColor applies
 * only when estAujourdhui() returns true, and the dialog flag belongs to the caller, which this
 * code only ever sets to true.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.branerex.data.entity.RendezVousAvecPatient
import java.time.format.DateTimeFormatter
import theme.Primary
import theme.TextPrimary
import theme.TextSecondary

/**
 * Contenu d'une carte de rendez-vous : patient (optionnel), titre, horaire,
 * lieu s'il est renseigné, durée et, sauf si masquées, les actions.
 */
@Composable
fun ColumnScope.RendezVousCardContent(
    showPatientName: Boolean,
    rendezVous: RendezVousAvecPatient,
    hideActions: Boolean,
    timeColor: Color,
    onReporter: () -> Unit,
    actionDialogVisible: MutableState<Boolean>
) {
    // The 16.dp padding wraps everything inside, so the patient line and the detail row share the
    // same inset.
    Column(modifier = Modifier.padding(16.dp)) {
        // When showPatientName is false, both the name and its 4.dp spacer are skipped, so the
        // title sits at the top.
        if (showPatientName) {
            Text(
                text = rendezVous.patient.nomComplet,
                color = Primary,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
        // SpaceBetween, together with the weighted left column, keeps the action buttons at the
        // trailing edge while the details take all the leftover width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = rendezVous.rendezVous.titre,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The icon tint and the time text switch to timeColor together when
                // estAujourdhui() is true; otherwise the icon uses TextSecondary and the text uses
                // TextPrimary.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = Icons.Default.Schedule,
                        contentDescription = "Horaire",
                        modifier = Modifier.size(16.dp),
                        tint = if (rendezVous.rendezVous.estAujourdhui()) timeColor else TextSecondary
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The pattern gives the full day name, a two-digit day, the full month name, a
                    // literal "à" and a 24-hour time; day and month names follow the default
                    // locale because no locale is passed.
                    Text(
                        text = rendezVous.rendezVous.dateHeure
                            .format(DateTimeFormatter.ofPattern("EEEE dd MMMM \u00e0 HH:mm")),
                        color = if (rendezVous.rendezVous.estAujourdhui()) timeColor else TextPrimary,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // isNotBlank hides the place row for empty values and for values made only of
                // whitespace.
                if (rendezVous.rendezVous.lieu.isNotBlank()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Default.LocationOn,
                            contentDescription = "Lieu",
                            modifier = Modifier.size(16.dp),
                            tint = TextSecondary
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = rendezVous.rendezVous.lieu,
                            color = TextSecondary,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Surface(
                        shape = MaterialTheme.shapes.small,
                        color = Primary.copy(alpha = 0.1f)
                    ) {
                        // RendezVousItemContent is called with 1 here and with 2 in the first
                        // action button, so the same function fills both the badge and that
                        // button's icon.
                        RendezVousItemContent(rendezVous, 1)
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // The duration is printed as stored, so 90 shows as "90 min" with no
                    // conversion to hours.
                    Text(
                        text = "${rendezVous.rendezVous.dureeMinutes} min",
                        color = TextSecondary,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // When hideActions is true, both buttons are removed and the weighted left column
            // spreads over the whole row.
            if (!hideActions) {
                Row {
                    // This only sets the caller-owned flag to true; hiding it again is left to
                    // whoever reads actionDialogVisible.
                    IconButton(onClick = { actionDialogVisible.value = true }) {
                        RendezVousItemContent(rendezVous, 2)
                    }
                    IconButton(onClick = onReporter) {
                        Icon(imageVector = Icons.Default.Edit, contentDescription = null)
                    }
                }
            }
        }
    }
}
