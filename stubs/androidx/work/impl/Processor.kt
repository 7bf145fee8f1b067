// Stand-in for WorkManager (androidx.work.impl): the Processor, which holds the work running now
// (g) and the work moved to the foreground (f) under its lock (k), with the wake lock (a_3) kept
// while foreground work runs; and the WorkerWrapper of one running work (its spec, a_3). The
// stand-in WorkManager (q2.p_2) registers each run here.
package androidx.work.impl

import android.content.Context
import android.os.PowerManager
import androidx.work.impl.model.WorkSpec

class Processor(@JvmField val b: Context) {
    @JvmField val k = Any()

    /** Running work by work spec id. */
    @JvmField val g = HashMap<String, WorkerWrapper>()

    /** Work moved to the foreground by work spec id. */
    @JvmField val f = HashMap<String, WorkerWrapper>()

    @JvmField var a_3: PowerManager.WakeLock? = null

    /** A run of [spec] begins. */
    fun started(spec: WorkSpec) {
        synchronized(k) { g[spec.id] = WorkerWrapper(spec) }
    }

    /** A run of [spec] ended: it leaves both maps; the wake lock goes with the last foreground work. */
    fun ended(spec: WorkSpec) {
        synchronized(k) {
            g.remove(spec.id)
            if (f.remove(spec.id) != null && f.isEmpty()) {
                a_3?.let { if (it.isHeld) it.release() }
                a_3 = null
            }
        }
    }

    companion object {
        @JvmField val l: String = "WM-Processor"
    }
}

class WorkerWrapper(@JvmField val a_3: WorkSpec)
