/*
 * Posts reminder notifications on one channel, schedules or cancels the daily reminder workers,
 * and keeps icon values shared by the screens. followReminderSettings watches three settings and
 * calls scheduleReminders for both reminder kinds on each change; the two show methods go through
 * post, which creates the channel first so a notification can appear even if init was never
 * called. The composable icon lambdas are built once with the object and take a LazyItemScope
 * receiver so they can be handed to lazy-list item calls.
 */
package app.branerex.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.EventAvailable
import androidx.compose.material.icons.filled.LocalHospital
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Canal et notifications de rappel, et icônes partagées par les écrans.
 */
object AppUtils {
    /**
     * Channel id used both when creating the channel and when building each notification, so the
     * two must match.
     */
    const val CHANNEL_RAPPELS = "rappels"

    /** Crée le canal des rappels (mesures de glycémie et prises de médicaments). */
    @JvmStatic
    fun init(context: Context) {
        // NotificationChannel exists from Android 8.0 (API 26); creating a channel that already
        // exists with the same values changes nothing, which lets post call this every time.
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_RAPPELS, "Rappels", NotificationManager.IMPORTANCE_DEFAULT)
        )
    }

    /**
     * Programme chaque jour les rappels des prises ([medicaments], MedicationReminderWorker) ou des
     * mesures (GlucoseMeasurementReminderWorker) ; un rappel déjà programmé est gardé. Sans [on], les annule.
     */
    @JvmStatic
    fun scheduleReminders(context: Context, medicaments: Boolean, on: Boolean = true) {
        val worker = if (medicaments) com.branerex.notifications.MedicationReminderWorker::class.java else com.branerex.notifications.GlucoseMeasurementReminderWorker::class.java
        // This string is the only link between scheduling and cancelling: the off branch cancels
        // by the same name.
        val name = if (medicaments) "medication_reminder" else "glucose_measurement_reminder"
        if (!on) return q2.p_2.G(context).cancelUniqueWork(name)
        // The work repeats every 1 day.
        val builder = p2.B_2(worker, 1L, java.util.concurrent.TimeUnit.DAYS)
        builder.d.add(name)
        q2.p_2.G(context).F(name, 2, builder.a() as p2.C_2)
    }

    /** Les rappels suivent leurs interrupteurs (activés par défaut) et celui des notifications. */
    suspend fun followReminderSettings(store: app.sync.SettingsStore) =
        kotlinx.coroutines.flow.combine(store.notificationsEnabled, store.medicationReminders, store.measurementReminders) { on, med, mes ->
            scheduleReminders(store.context, true, on && med)
            scheduleReminders(store.context, false, on && mes)
        }.collect {}

    /** Rappelle de mesurer la glycémie d'un patient qui n'a aucune mesure aujourd'hui. */
    @JvmStatic
    fun showMeasurementReminder(context: Context, patientId: Long, nomPatient: String) {
        // The tag keeps measurement and medication notifications apart, so a patient id equal to a
        // medication id does not replace the other kind's notification, while a second reminder
        // for the same patient replaces the first.
        post(context, "mesure", patientId, "Mesure de glycémie", "Aucune mesure aujourd'hui pour $nomPatient")
    }

    /** Rappelle la prise d'un médicament (nom et dosage) à son patient. */
    @JvmStatic
    fun showMedicamentReminder(context: Context, medicamentId: Long, medicament: String, nomPatient: String) {
        post(context, "medicament", medicamentId, "Prise de médicament", "$nomPatient : $medicament")
    }

    private fun post(context: Context, tag: String, id: Long, title: String, text: String) {
        init(context)
        // Tapping opens the app's launch activity; if there is none, a bare intent limited to this
        // package is used.
        val open = PendingIntent.getActivity(
            context, 0,
            context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: Intent().setPackage(context.packageName),
            PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = Notification.Builder(context, CHANNEL_RAPPELS)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // notify takes an Int id, so the Long is cut to its low 32 bits: 4294967297 (2^32 + 1)
        // becomes 1.
        context.getSystemService(NotificationManager::class.java)!!.notify(tag, id.toInt(), notification)
    }

    @JvmStatic
    fun getEventAvailableIcon(): ImageVector = Icons.Filled.EventAvailable

    @JvmStatic
    fun getArrowDropDownIcon(): ImageVector = Icons.Filled.ArrowDropDown

    @JvmField
    val cachedCheckCircleIcon: @Composable LazyItemScope.() -> Unit = {
        Icon(Icons.Filled.CheckCircle, contentDescription = null)
    }

    @JvmField
    val cachedLocalHospitalIcon: @Composable LazyItemScope.() -> Unit = {
        Icon(Icons.Filled.LocalHospital, contentDescription = null)
    }

    @JvmField
    val cachedPersonAddIcon: @Composable LazyItemScope.() -> Unit = {
        Icon(Icons.Filled.PersonAdd, contentDescription = null)
    }

    /**
     * Only a 16 dp vertical gap, with no icon.
     */
    @JvmField
    val cachedTrailingItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
}
