// Stand-in for WorkManager: PeriodicWorkRequest (C_2) and its builder (B_2), OneTimeWorkRequest
// (x_2) and its builder (w_2), under their short names.
package p2

import androidx.work.ListenableWorker
import androidx.work.WorkRequest
import androidx.work.impl.model.WorkSpec
import java.util.UUID
import java.util.concurrent.TimeUnit

class C_2(id: UUID, workSpec: WorkSpec, tags: Set<String>) : WorkRequest(id, workSpec, tags)

class B_2(workerClass: Class<out ListenableWorker>, repeatInterval: Long, repeatIntervalTimeUnit: TimeUnit) :
    WorkRequest.Builder<B_2, C_2>(workerClass) {

    init {
        c.intervalDuration = repeatIntervalTimeUnit.toMillis(repeatInterval)
    }

    override fun buildRequest() = C_2(id, c, d.toSet())
}

class x_2(id: UUID, workSpec: WorkSpec, tags: Set<String>) : WorkRequest(id, workSpec, tags)

class w_2(workerClass: Class<out ListenableWorker>) : WorkRequest.Builder<w_2, x_2>(workerClass) {

    override fun buildRequest() = x_2(id, c, d.toSet())
}
