package app.ui

import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import java.util.TimeZone

/** Helpers the screens and view models share. */
object DbUtil {
    /**
     * Ajoute un rendez-vous au premier agenda visible de l'appareil et retourne l'id de
     * l'événement créé, ou -1 quand il n'y a pas d'agenda (ou pas la permission d'écrire).
     * [start] est en millisecondes, [durationMinutes] en minutes.
     */
    @JvmStatic
    fun addCalendarEvent(
        context: Context,
        key: String,
        title: String,
        start: Long,
        durationMinutes: Int,
        description: String,
        location: String
    ): Long {
        val resolver = context.contentResolver
        val calendarId = try {
            resolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                arrayOf(CalendarContract.Calendars._ID),
                "${CalendarContract.Calendars.VISIBLE} = 1", null, null
            )?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else null }
        } catch (e: SecurityException) {
            null
        } ?: return -1L
        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.EVENT_LOCATION, location)
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.DTEND, start + durationMinutes * 60_000L)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(CalendarContract.Events.UID_2445, key)
        }
        return try {
            resolver.insert(CalendarContract.Events.CONTENT_URI, values)?.lastPathSegment?.toLongOrNull() ?: -1L
        } catch (e: SecurityException) {
            -1L
        }
    }

    /** Une demande de partage reçue : qui la fait, son message et son état ; [onConfirm] l'accepte tant qu'elle n'est pas confirmée. */
    @Composable
    fun ConfirmationCard(item: app.sync.DataShare, onConfirm: () -> Unit) {
        androidx.compose.material3.Card(modifier = androidx.compose.ui.Modifier.padding(vertical = 4.dp)) {
            Text("${item.patientNom} - Dr. ${item.medecinNom}")
            if (item.message.isNotBlank()) Text(item.message)
            Text(item.status.toString())
            if (!item.confirmed) androidx.compose.material3.Button(onClick = onConfirm) { Text("Confirmer") }
        }
    }

    /**
     * Un patient trouvé par le médecin : son nom, l'état du lien [confirmation] (aucun tant que
     * l'accès n'a pas été demandé) ; [onClick] le demande, sauf pendant l'envoi en cours ([isActive]).
     */
    @JvmStatic
    fun ShareContactItem(profile: app.model.UserProfile, confirmation: app.sync.DataShare?, onClick: () -> Unit, isActive: Boolean, composer: Composer, changed: Int) =
        Nodes.call(@Composable {
            androidx.compose.material3.Card(modifier = androidx.compose.ui.Modifier.padding(vertical = 4.dp)) {
                Text(profile.displayName)
                when {
                    isActive -> androidx.compose.material3.CircularProgressIndicator()
                    confirmation == null -> androidx.compose.material3.Button(onClick = onClick) { Text("Demander l'accès") }
                    else -> Text(confirmation.status.label)
                }
            }
        }, composer, null)

    /** Libellé d'un champ de formulaire, suivi d'un astérisque quand le champ est obligatoire. */
    @Composable
    fun fieldLabel(label: String, required: Boolean = false) {
        Text(if (required) "$label *" else label)
    }

    /**
     * Le même libellé appelé depuis Java : deux couleurs (les appelants laissent celles par
     * défaut), le composer, les drapeaux et le masque des paramètres par défaut (bit 1 : required).
     */
    @JvmStatic
    fun fieldLabel(label: String, required: Boolean, color: Long, markColor: Long, composer: Composer, changed: Int, defaults: Int) =
        Nodes.call(@Composable { fieldLabel(label, required && (defaults and 2) == 0) }, composer, null)

    @JvmStatic
    fun label(label: String, required: Boolean, color: Long, markColor: Long, composer: Composer, changed: Int, defaults: Int) =
        fieldLabel(label, required, color, markColor, composer, changed, defaults)
}
