// Stand-in for Firebase Cloud Messaging's display of a notification message (DisplayNotification
// and CommonNotificationBuilder, run by the library's FirebaseMessagingService): a message that
// reaches this device is shown in the tray; a tap opens the app's launch activity with the
// message's data as extras (navigate_to, conversation_id, ...).
package com.google.firebase.messaging

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import java.util.concurrent.atomic.AtomicInteger

object DisplayNotification {
    /** The channel FCM uses when the app names none. */
    const val CHANNEL = "fcm_fallback_notification_channel"

    private val requestCodes = AtomicInteger()

    /** Shows [title] and [body]; returns the notification's tag. */
    @JvmStatic
    fun show(context: Context, title: String, body: String, data: Map<String, String>): String {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel(CHANNEL, "Misc", NotificationManager.IMPORTANCE_DEFAULT))
        val open = (context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        data.forEach { (key, value) -> open.putExtra(key, value) }
        val notification = Notification.Builder(context, CHANNEL)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.sym_def_app_icon)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(PendingIntent.getActivity(context, requestCodes.incrementAndGet(), open,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT))
            .setAutoCancel(true)
            .build()
        val tag = "FCM-Notification:" + SystemClock.uptimeMillis()
        manager.notify(tag, 0, notification)
        return tag
    }
}
