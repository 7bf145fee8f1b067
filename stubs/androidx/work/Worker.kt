// Stand-in for WorkManager (androidx.work): the worker classes the app extends (ListenableWorker,
// CoroutineWorker), their parameters and results, the foreground info and the logger. The
// stand-in WorkManager (q2.p_2) builds the workers and runs them.
package androidx.work

import android.app.Notification
import android.content.Context
import android.util.Log
import java.util.UUID

/** What a worker is given when it is built: its request's id and tags, and how often it ran. */
class WorkerParameters(val id: UUID, val tags: Set<String>, val runAttemptCount: Int)

/** A unit of work that WorkManager builds from its class name and runs. */
abstract class ListenableWorker(appContext: Context, val workerParameters: WorkerParameters) {

    val applicationContext: Context = appContext.applicationContext ?: appContext

    val id: UUID get() = workerParameters.id

    val runAttemptCount: Int get() = workerParameters.runAttemptCount

    /** Runs the work once; WorkManager calls this. */
    internal abstract suspend fun runWork(): Result

    /** How a run ended: success and failure finish the work, retry has it run again later. */
    abstract class Result internal constructor() {
        class Success : Result() { override fun toString() = "Success" }
        class Failure : Result() { override fun toString() = "Failure" }
        class Retry : Result() { override fun toString() = "Retry" }

        companion object {
            @JvmStatic fun success(): Result = Success()
            @JvmStatic fun failure(): Result = Failure()
            @JvmStatic fun retry(): Result = Retry()
        }
    }
}

/** A worker whose work is a suspending function. */
abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) :
    ListenableWorker(appContext, params) {

    abstract suspend fun doWork(): Result

    final override suspend fun runWork(): Result = doWork()
}

/** The notification shown while work runs in the foreground. */
class ForegroundInfo @JvmOverloads constructor(
    val notificationId: Int,
    val notification: Notification,
    val foregroundServiceType: Int = 0,
)

/** WorkManager's logger, writing to android.util.Log. */
open class Logger {
    open fun debug(tag: String, message: String) { Log.d(tag, message) }

    /** info under its short name */
    open fun e(tag: String, message: String) { Log.i(tag, message) }

    open fun warning(tag: String, message: String) { Log.w(tag, message) }

    companion object {
        private val instance = Logger()

        @JvmStatic fun get(): Logger = instance
    }
}
