// Stand-in for WorkManager: WorkManagerImpl under its short name. It keeps the enqueued work (its
// spec, tags, unique name, constraints, period and initial delay) in memory and runs a worker when
// runDueWork() is called and the work's time has come and its constraints are met. Policies are
// the codes the callers pass (R8's unboxed enums, ordinal + 1).
package q2

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import androidx.work.impl.Processor
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao
import kotlinx.coroutines.runBlocking
import java.util.UUID

class p_2 private constructor(val context: Context) : WorkSpecDao {

    /** One run of a worker and how it ended. */
    class WorkRun(val workSpecId: String, val workerClassName: String, val tags: Set<String>,
                  val startedAt: Long, val result: ListenableWorker.Result, val error: Throwable?)

    /** Wall-clock time used for schedules; tests may set their own. */
    var clock: () -> Long = System::currentTimeMillis

    /** Builds workers whose constructor is not (Context, WorkerParameters); null falls back to it. */
    var workerFactory: ((Context, String, WorkerParameters) -> ListenableWorker?)? = null

    /** Every enqueued request, by work spec id, in enqueue order. */
    val requests = LinkedHashMap<String, WorkRequest>()

    /** The work specs enqueued under each unique name, oldest first. */
    val uniqueNames = LinkedHashMap<String, MutableList<WorkSpec>>()

    /** Every run so far, oldest first. */
    val runs = ArrayList<WorkRun>()

    /** The work running now. */
    val processor = Processor(context)

    @Synchronized
    override fun getWorkSpec(id: String): WorkSpec? = requests[id]?.workSpec

    /**
     * enqueueUniquePeriodicWork: [policy] is ExistingPeriodicWorkPolicy's code (1 REPLACE, 2 KEEP,
     * 3 UPDATE, 4 CANCEL_AND_REENQUEUE).
     */
    fun F(name: String, policy: Int, request: p2.C_2) {
        if (policy == 3) {
            synchronized(this) {
                val current = uniqueNames[name]?.lastOrNull { !it.state.isFinished }
                if (current != null) {
                    // The work keeps its id and schedule and takes the new request's description.
                    val spec = request.workSpec
                    current.workerClassName = spec.workerClassName
                    current.j = spec.j
                    current.intervalDuration = spec.intervalDuration
                    current.initialDelay = spec.initialDelay
                    current.generation++
                    requests[current.id] = p2.C_2(UUID.fromString(current.id), current, request.tags)
                    return
                }
            }
        }
        m_2(this, name, if (policy == 2) 2 else 1, listOf(request)).R()
    }

    /** cancelUniqueWork: the pending work stored under [name] is cancelled. */
    @Synchronized
    fun cancelUniqueWork(name: String) {
        uniqueNames[name]?.filter { !it.state.isFinished }?.forEach { it.state = WorkInfo.State.CANCELLED }
    }

    /** Stores [work] under [name] by ExistingWorkPolicy's code (1 REPLACE, 2 KEEP, 3 APPEND, 4 APPEND_OR_REPLACE). */
    @Synchronized
    internal fun enqueueUnique(name: String, policy: Int, work: List<WorkRequest>) {
        val existing = uniqueNames.getOrPut(name) { ArrayList() }
        val pending = existing.filter { !it.state.isFinished }
        var prerequisites = emptyList<WorkSpec>()
        when (policy) {
            3, 4 -> {
                // The new work follows the leaves of the chain: the work nothing else waits for.
                val leaves = existing.filter { spec -> existing.none { spec in it.prerequisites } }
                val broken = leaves.any { it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED }
                if (policy == 3 || !broken) prerequisites = leaves else existing.clear()
            }
            2 -> if (pending.isNotEmpty()) return else existing.clear()
            else -> {
                pending.forEach { it.state = WorkInfo.State.CANCELLED }
                existing.clear()
            }
        }
        val now = clock()
        for (request in work) {
            val spec = request.workSpec
            spec.prerequisites = prerequisites
            spec.state = if (prerequisites.isEmpty()) WorkInfo.State.ENQUEUED else WorkInfo.State.BLOCKED
            spec.nextRunTime = now + spec.initialDelay
            requests[spec.id] = request
            existing.add(spec)
        }
    }

    /**
     * Runs every enqueued work whose time has come by [clock] and whose constraints are met, one
     * after another on the calling thread, and returns the runs made.
     */
    fun runDueWork(): List<WorkRun> {
        val done = ArrayList<WorkRun>()
        while (true) {
            val now = clock()
            val spec = synchronized(this) {
                requests.values.map { it.workSpec }.firstOrNull { isDue(it, now) }
                    ?.also { it.state = WorkInfo.State.RUNNING }
            } ?: return done
            val run = runWorker(requests.getValue(spec.id), now)
            synchronized(this) { finish(spec, run.result, clock()) }
            runs.add(run)
            done.add(run)
        }
    }

    private fun isDue(spec: WorkSpec, now: Long): Boolean {
        if (spec.state == WorkInfo.State.BLOCKED) {
            val failed = spec.prerequisites.firstOrNull {
                it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED
            }
            when {
                failed != null -> spec.state = failed.state
                spec.prerequisites.all { it.state == WorkInfo.State.SUCCEEDED } -> {
                    spec.state = WorkInfo.State.ENQUEUED
                    spec.nextRunTime = maxOf(spec.nextRunTime, now)
                }
            }
        }
        return spec.state == WorkInfo.State.ENQUEUED && spec.nextRunTime <= now && spec.j.isMet(context)
    }

    private fun runWorker(request: WorkRequest, now: Long): WorkRun {
        val spec = request.workSpec
        val params = WorkerParameters(request.id, request.tags, spec.runAttemptCount)
        var error: Throwable? = null
        processor.started(spec)
        val result = try {
            val worker = workerFactory?.invoke(context, spec.workerClassName, params)
                ?: Class.forName(spec.workerClassName)
                    .getConstructor(Context::class.java, WorkerParameters::class.java)
                    .newInstance(context, params) as ListenableWorker
            runBlocking { worker.runWork() }
        } catch (t: Throwable) {
            // A worker that cannot be built or that throws fails this run.
            Log.e(TAG, "Work ${spec.id} (${spec.workerClassName}) failed", t)
            error = t
            ListenableWorker.Result.failure()
        } finally {
            processor.ended(spec)
        }
        return WorkRun(spec.id, spec.workerClassName, request.tags, now, result, error)
    }

    private fun finish(spec: WorkSpec, result: ListenableWorker.Result, now: Long) {
        if (spec.state != WorkInfo.State.RUNNING) return // cancelled or replaced while it ran
        when {
            result is ListenableWorker.Result.Retry -> {
                spec.runAttemptCount++
                // Exponential backoff from 30 s, at most 5 h.
                val backoff = minOf(30_000L shl minOf(spec.runAttemptCount - 1, 20), 5 * 3_600_000L)
                spec.nextRunTime = now + backoff
                spec.state = WorkInfo.State.ENQUEUED
            }
            spec.isPeriodic -> {
                spec.runAttemptCount = 0
                spec.periodCount++
                spec.nextRunTime = now + spec.intervalDuration
                spec.state = WorkInfo.State.ENQUEUED
            }
            result is ListenableWorker.Result.Success -> spec.state = WorkInfo.State.SUCCEEDED
            else -> spec.state = WorkInfo.State.FAILED
        }
    }

    companion object {
        private const val TAG = "WM-WorkManagerImpl"

        @Volatile private var instance: p_2? = null

        /** getInstance: the one WorkManager of the application (a new application gets a new one). */
        @JvmStatic
        fun G(context: Context): p_2 {
            val app = context.applicationContext ?: context
            instance?.let { if (it.context === app) return it }
            return synchronized(this) {
                instance?.takeIf { it.context === app } ?: p_2(app).also { instance = it }
            }
        }
    }
}
