/*
 * Renders one cell of an appointment row, picking its content from columnIndex and reading
 * everything from a single RendezVousAvecPatient. It only displays data and attaches no click
 * handlers or state.
 */
package app.ui.screens

import actionicons.ActionIcons
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.branerex.data.entity.RendezVousAvecPatient
import icons.CalendarIcons
import theme.AppColors
import java.time.format.DateTimeFormatter

/**
 * Any columnIndex other than 0 or 1, including negative values, falls through to the confirmation
 * icon branch.
 */
@Composable
fun RendezVousItemContent(
    item: RendezVousAvecPatient,
    columnIndex: Int
) {
    // 0: patient, title and date; 1: appointment type; otherwise: confirmation icon
    when (columnIndex) {
        0 -> {
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The patient's full name is shown first, in bold gray, above the appointment
                // title.
                Text(
                    text = item.patient.nomComplet,
                    color = AppColors.gray,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = item.rendezVous.titre,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium
                )

                Spacer(modifier = Modifier.height(4.dp))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The calendar icon has no content description because the date text next to
                    // it carries the information.
                    Icon(
                        imageVector = CalendarIcons.calendar(),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = androidx.compose.ui.graphics.Color(AppColors.accent)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The pattern gives the full day name, a two-digit day of month, the full
                    // month name and 24-hour time, for example "Monday 05 March, 14:30".
                    // ofPattern(String) uses the default locale, so day and month names follow the
                    // device language. A new formatter is built on each recomposition.
                    Text(
                        text = item.rendezVous.dateHeure.format(DateTimeFormatter.ofPattern("EEEE dd MMMM, HH:mm")),
                        color = androidx.compose.ui.graphics.Color(AppColors.accent),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
        1 -> {
            // Shows the type's displayName as a small gray label with tight padding.
            Text(
                text = item.rendezVous.type.displayName,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                color = AppColors.gray,
                style = MaterialTheme.typography.labelSmall
            )
        }
        else -> {
            // A confirmed appointment shows a check icon tinted with the success color and the
            // description "Confirmé". An unconfirmed one shows an empty radio icon in the accent
            // color and the description "Confirmer".
            Icon(
                imageVector = if (item.rendezVous.estConfirme) {
                    ActionIcons.checkCircle()
                } else {
                    Icons.Filled.RadioButtonUnchecked
                },
                contentDescription = if (item.rendezVous.estConfirme) "Confirmé" else "Confirmer",
                tint = if (item.rendezVous.estConfirme) AppColors.success else androidx.compose.ui.graphics.Color(AppColors.accent)
            )
        }
    }
}
