// Stand-in for WorkManager (androidx.work.impl.utils): what moves running work to the foreground
// (its processor b and work specs c), and the wake locks WorkManager takes.
package androidx.work.impl.utils

import android.content.Context
import android.os.PowerManager
import androidx.work.impl.Processor
import androidx.work.impl.model.WorkSpecDao

class WorkForegroundUpdater(@JvmField val b: Processor, @JvmField val c: WorkSpecDao)

object WakeLocks {
    @JvmStatic
    fun newWakeLock(context: Context, tag: String): PowerManager.WakeLock {
        val pm = context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        return pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WorkManager: $tag")
    }
}
