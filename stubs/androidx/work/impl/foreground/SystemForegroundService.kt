// Stand-in for WorkManager (androidx.work.impl.foreground): the service that shows the
// notification of work running in the foreground, and the dispatcher building its intents
// (a: the start intent; n: its log tag).
package androidx.work.impl.foreground

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.work.ForegroundInfo
import androidx.work.impl.model.WorkGenerationalId

class SystemForegroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val id = intent?.getIntExtra("KEY_NOTIFICATION_ID", 0) ?: 0
        @Suppress("DEPRECATION")
        val notification = intent?.getParcelableExtra<Notification>("KEY_NOTIFICATION")
        if (notification != null) {
            // Only the start and notify actions are handled here. WorkManager's own service also
            // acts on its stop-foreground and cancel-work intents, but this stub ignores them and
            // just returns.
            when (intent.action) {
                SystemForegroundDispatcher.ACTION_START_FOREGROUND -> {
                    val type = intent.getIntExtra("KEY_FOREGROUND_SERVICE_TYPE", 0)
                    if (Build.VERSION.SDK_INT >= 29) startForeground(id, notification, type)
                    else startForeground(id, notification)
                }
                "ACTION_NOTIFY" ->
                    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(id, notification)
            }
        }
        return START_NOT_STICKY
    }
}

object SystemForegroundDispatcher {
    const val ACTION_START_FOREGROUND = "ACTION_START_FOREGROUND"

    @JvmField val n: String = "WM-SystemFgDispatcher"

    /** The intent that starts [info]'s work in the foreground. */
    @JvmStatic
    fun a(context: Context, id: WorkGenerationalId, info: ForegroundInfo): Intent =
        Intent(context, SystemForegroundService::class.java)
            .setAction(ACTION_START_FOREGROUND)
            .putExtra("KEY_WORKSPEC_ID", id.workSpecId)
            .putExtra("KEY_GENERATION", id.generation)
            .putExtra("KEY_NOTIFICATION_ID", info.notificationId)
            .putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.foregroundServiceType)
            .putExtra("KEY_NOTIFICATION", info.notification)
}
