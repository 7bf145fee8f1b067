// Stand-in for Firebase Messaging's notification delegation set-up (its preferences, the proxy
// initializer) and Compose's BitmapPainter factory, merged by the decompiler under these names in
// this package. The initializer hands notification delegation to Play services (or takes it back)
// on the NotificationManager and records that it ran.
package com.google.firebase.messaging

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.google.android.gms.tasks.TaskCompletionSource

object GlucoseComposablesKt {
    @JvmStatic
    fun getMessagingPreferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}

class ProxyNotificationInitializer(
    private val context: Context,
    private val enabled: Boolean,
    private val completion: TaskCompletionSource<Void>,
) : Runnable {
    override fun run() {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                val manager = context.getSystemService(NotificationManager::class.java)
                try {
                    manager?.notificationDelegate = if (enabled) "com.google.android.gms" else null
                } catch (e: SecurityException) {
                    // Only a delegate the system knows may be set; the preference is still recorded.
                }
            }
            GlucoseComposablesKt.getMessagingPreferences(context).edit().putBoolean("proxy_notification_initialized", true).apply()
        } finally {
            completion.setResult(null)
        }
    }
}

object PainterFactory {
    @JvmStatic
    fun bitmapPainter(image: graphics.ImageBitmap, kind: Int): painter.BitmapPainter = painter.BitmapPainter(image)
}
