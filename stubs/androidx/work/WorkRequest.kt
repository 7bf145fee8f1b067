// Stand-in for WorkManager (androidx.work): a work request and its builder, whose members the app
// calls by short names (p2.B_2/C_2 periodic, p2.w_2/x_2 one-shot).
package androidx.work

import androidx.work.impl.model.WorkSpec
import java.util.UUID
import java.util.concurrent.TimeUnit

abstract class WorkRequest(val id: UUID, val workSpec: WorkSpec, val tags: Set<String>) {

    abstract class Builder<B : Builder<B, W>, W : WorkRequest>(workerClass: Class<out ListenableWorker>) {
        @JvmField var id: UUID = UUID.randomUUID()

        /** The work spec. */
        @JvmField var c: WorkSpec = WorkSpec(id.toString(), workerClass.name)

        /** The tags. */
        @JvmField val d: MutableSet<String> = linkedSetOf(workerClass.name)

        /** setInitialDelay */
        fun d(duration: Long, timeUnit: TimeUnit): B {
            c.initialDelay = timeUnit.toMillis(duration)
            @Suppress("UNCHECKED_CAST")
            return this as B
        }

        /** build: the request, with a fresh id and spec left in the builder for a next one. */
        fun a(): W {
            val request = buildRequest()
            val next = UUID.randomUUID()
            val spec = WorkSpec(next.toString(), c.workerClassName)
            spec.j = c.j
            spec.initialDelay = c.initialDelay
            spec.intervalDuration = c.intervalDuration
            id = next
            c = spec
            return request
        }

        protected abstract fun buildRequest(): W
    }
}
