// Stand-in for WorkManager (androidx.work.impl.model): the stored description of one piece of
// work: its worker class, constraints (j), period and initial delay, state and schedule.
package androidx.work.impl.model

import androidx.work.WorkInfo

class WorkSpec(val id: String, var workerClassName: String) {
    /** Constraints. */
    @JvmField var j: p2.d_2 = p2.d_2.NONE

    @JvmField var state: WorkInfo.State = WorkInfo.State.ENQUEUED

    /** Raised each time an enqueue updates this work in place. */
    @JvmField var generation: Int = 0

    @JvmField var initialDelay: Long = 0L

    /** Period in milliseconds; 0 for one-shot work. */
    @JvmField var intervalDuration: Long = 0L

    @JvmField var runAttemptCount: Int = 0

    @JvmField var periodCount: Int = 0

    /** When the work may next run (wall-clock milliseconds). */
    @JvmField var nextRunTime: Long = 0L

    /** Work that has to succeed before this one runs (an appended chain). */
    @JvmField var prerequisites: List<WorkSpec> = emptyList()

    val isPeriodic: Boolean get() = intervalDuration != 0L

    override fun toString() = "WorkSpec($id, $workerClassName, $state)"
}

data class WorkGenerationalId(@JvmField val workSpecId: String, @JvmField val generation: Int)
