// Stand-in for WorkManager: Constraints under its short name. The network type is the code the
// callers pass (R8's unboxed NetworkType, ordinal + 1): 1 not required, 2 connected, 3 unmetered,
// 4 not roaming, 5 metered, 6 temporarily unmetered.
package p2

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.PowerManager

class d_2(
    val requiredNetworkRequest: z2.e_2,
    val requiredNetworkType: Int,
    val requiresCharging: Boolean,
    val requiresDeviceIdle: Boolean,
    val requiresBatteryNotLow: Boolean,
    val requiresStorageNotLow: Boolean,
    val contentTriggerUpdateDelayMillis: Long,
    val contentTriggerMaxDelayMillis: Long,
    val contentUriTriggers: Set<*>,
) {
    /**
     * Whether the device meets these constraints now. A battery state the system does not report
     * counts as not charging and not low; storage is not watched.
     */
    fun isMet(context: Context): Boolean {
        if (requiredNetworkType > 1) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            @Suppress("DEPRECATION")
            val info = cm.activeNetworkInfo
            @Suppress("DEPRECATION")
            if (info == null || !info.isConnected) return false
            val ok = when (requiredNetworkType) {
                3, 6 -> !cm.isActiveNetworkMetered
                4 -> @Suppress("DEPRECATION") !info.isRoaming
                5 -> cm.isActiveNetworkMetered
                else -> true
            }
            if (!ok) return false
        }
        if (requiresCharging || requiresBatteryNotLow) {
            val battery: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val plugged = (battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0) != 0
            if (requiresCharging && !plugged) return false
            if (requiresBatteryNotLow && battery != null && !plugged) {
                val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                if (level >= 0 && scale > 0 && level * 100 / scale <= 15) return false
            }
        }
        if (requiresDeviceIdle) {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!pm.isDeviceIdleMode) return false
        }
        return true
    }

    companion object {
        /** No constraint. */
        @JvmField val NONE = d_2(z2.e_2(null), 1, false, false, false, false, -1L, -1L, emptySet<Any>())
    }
}
