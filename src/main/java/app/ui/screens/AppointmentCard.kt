/*
 * Builds the body of one appointment card: a header row with a name and a tinted label chip, then
 * detail panels, and for pending requests a text input with two action buttons. The caller owns
 * inputState; the card reads and writes its value, and each button hands the current text to its
 * own callback, so both actions see the same typed text. showTitle does two jobs: it picks the
 * patient name over the doctor name, and it gates the action area.
 */
package app.ui.screens

import R.K1_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.PatientSummary
import app.model.PatientSummaryStatus
import app.ui.LabelContent
import app.ui.theme.AppColorPalette

/**
 * Contenu de la carte d'un rendez-vous : informations et,
 * pour une demande en attente, un champ de saisie et deux boutons d'action.
 */
class AppointmentCard(
    val appointment: PatientSummary,
    val showTitle: Boolean,
    val color: Color,
    val label: String,
    val inputState: MutableState<String>,
    val onFirstAction: (String) -> Unit,
    val onSecondAction: (String) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override operator fun invoke(scope: ColumnScope) {
        Column(Modifier.padding(16.dp), Arrangement.Top, Alignment.Start) {
            // SpaceBetween on a full-width row pushes the name to the start and the chip to the
            // end, both centred vertically.
            Row(Modifier.fillMaxWidth(1f), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                // With showTitle false the doctor name is shown with a "Dr. " prefix instead of
                // the patient name.
                Text(
                    text = if (showTitle) appointment.patientName else "Dr. ${appointment.doctorName}",
                    fontSize = 15.sp,
                    fontWeight = FontWeight.k,
                )
                // The chip background is the given colour at 15% alpha, and the same colour's
                // packed value goes to LabelContent along with the label text.
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = color.copy(alpha = 0.15f),
                ) { LabelContent(label, color.value, 3).invoke(currentComposer, 0) }
            }
            Spacer(Modifier.height(10.dp))
            // Each detail panel calls AppointmentDetail with the same appointment and a different
            // index (0, 1, then 2 for notes); only the surface shape, tint and border differ
            // between them.
            Surface(
                shape = RoundedCornerShape(10.dp),
                color = AppColorPalette.Background,
            ) {
                AppointmentDetail(appointment, 0)
            }
            Spacer(Modifier.height(8.dp))
            // Only this panel gets a 1dp border, drawn in the primary colour at 15% alpha over a
            // 6% fill.
            Surface(
                shape = RoundedCornerShape(10.dp),
                color = AppColorPalette.Primary.copy(alpha = 0.06f),
                border = com.google.android.gms.common.api.internal.z_2.a(
                    1,
                    AppColorPalette.Primary.copy(alpha = 0.15f)
                )
            ) {
                AppointmentDetail(appointment, 1)
            }
            // — Notes (si renseignées)
            if (!appointment.notes.isBlank()) {
                // The spacer sits inside the check so that empty or whitespace-only notes leave no
                // extra gap.
                Spacer(Modifier.height(8.dp))
                Surface(
                    shape = RoundedCornerShape(10.dp),
                    color = AppColorPalette.Accent.copy(alpha = 0.06f),
                ) {
                    AppointmentDetail(appointment, 2)
                }
            }
            // — Boutons d'action (uniquement pour les demandes en attente)
            if (showTitle && appointment.status == PatientSummaryStatus.PENDING) {
                // Both showTitle and a PENDING status are required; otherwise the input and
                // buttons are not composed and inputState is left untouched.
                Spacer(Modifier.height(12.dp))
                // value and onValueChange tie this call to inputState, so each edit is written
                // back to the caller's state and recomposes with the new text; maxLines is 3.
                K1_2.a(
                    value = inputState.value,
                    onValueChange = { inputState.value = it },
                    modifier = Modifier.fillMaxWidth(1f),
                    placeholder = AppointmentCardSlots.placeholder,
                    maxLines = 3,
                    shape = RoundedCornerShape(12.dp),
                )
                Spacer(Modifier.height(10.dp))
                // Both buttons take weight 1f, so they split the remaining row width equally after
                // the 8dp gap.
                Row(Modifier.fillMaxWidth(1f), Arrangement.spacedBy(8.dp), Alignment.Top) {
                    // The text is read at click time, and the card never clears inputState after a
                    // click, so any reset is left to the callback.
                    Button(
                        onClick = { onFirstAction(inputState.value) },
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppColorPalette.Accent),
                        content = AppointmentCardSlots.firstActionLabel,
                    )
                    Button(
                        onClick = { onSecondAction(inputState.value) },
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppColorPalette.Secondary),
                        content = AppointmentCardSlots.secondActionLabel,
                    )
                }
            }
        }
    }
}
