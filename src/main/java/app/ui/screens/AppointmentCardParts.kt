/*
 * Renders the parts of a validation-request card from a PatientSummary. AppointmentDetail picks
 * one of three sections by an integer, each in a column with 12dp padding. AppointmentCardSlots
 * holds fixed lambdas for the comment hint and the two reply buttons. Timestamps are read as epoch
 * milliseconds and pass through formatDate.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.PatientSummary
import app.model.PatientSummaryStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A fresh SimpleDateFormat is made on each call and uses the default time zone with a French
 * locale. HH is a 24-hour field, so 3 pm prints as 15:00.
 */
private fun formatDate(millis: Long): String = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE).format(Date(millis))

/**
 * Une section de la carte d'une demande de validation : 0 la date de la demande, 1 son état et la
 * date de la réponse, 2 le commentaire.
 */
@Composable
fun AppointmentDetail(appointment: PatientSummary, section: Int) {
    Column(modifier = Modifier.padding(12.dp)) {
        // Any section other than 0 or 1, negative values included, falls into the comment branch.
        when (section) {
            0 -> {
                // The question and assistant-answer lines are skipped when blank or
                // whitespace-only, but the request date is always shown.
                if (appointment.question.isNotBlank()) Text("Question : " + appointment.question, fontSize = 14.sp)
                if (appointment.reponse.isNotBlank()) Text("Réponse de l'assistant : " + appointment.reponse, fontSize = 14.sp)
                Text("Demande envoyée", fontSize = 12.sp)
                Text(formatDate(appointment.createdAt), fontWeight = FontWeight.Medium, fontSize = 14.sp)
            }
            1 -> {
                // This when has no else, so it compiles only while it covers every
                // PatientSummaryStatus value. A new status needs a label here.
                val status = when (appointment.status) {
                    PatientSummaryStatus.PENDING -> "En attente"
                    PatientSummaryStatus.VALIDATED -> "Validée"
                    PatientSummaryStatus.REFUSED -> "Refusée"
                }
                Text("État : $status", fontWeight = FontWeight.Medium, fontSize = 14.sp)
                // When respondedAt is null the reply-date line is left out, so only the state is
                // shown.
                appointment.respondedAt?.let { Text("Réponse le ${formatDate(it)}", fontSize = 12.sp) }
            }
            else -> {
                Text("Commentaire", fontSize = 12.sp)
                Text(appointment.notes, fontSize = 14.sp)
            }
        }
    }
}

/** Le texte d'aide du champ de commentaire et les libellés des deux boutons de réponse. */
object AppointmentCardSlots {
    @JvmField
    val placeholder: @Composable () -> Unit = { Text("Commentaire (optionnel)") }

    /**
     * The RowScope receiver lets these labels be passed directly as button content.
     */
    @JvmField
    val firstActionLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("Valider") }

    @JvmField
    val secondActionLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("Refuser") }
}
