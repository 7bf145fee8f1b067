// Stand-in for Compose runtime's Recomposer (named app.runtime.RecomposeLoop by app.branerex.adapters)
// and the two coroutine bodies of its runRecomposeAndApplyChanges (RecomposeStep, RecomposeRunner).
// The stand-in composition (U.p_2) recomposes itself; a host that wants its recompositions run on
// frames hands them to [RecomposeLoop.post] (p_2.scheduler), and the loop runs them at the next frame
// of the parent clock, while frames are not paused.
package app.runtime

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

class RecomposeLoop(parentContext: CoroutineContext) {
    /** Guards [isFramePaused], the waiting work loop and the posted work. */
    val stateLock = Any()

    /** While true, posted work waits: the loop is not resumed for it. */
    var isFramePaused = false

    private val effectJob = Job(parentContext[Job])
    private var runnerJob: Job? = null
    private var workContinuation: CancellableContinuation<Unit>? = null
    private val posted = ArrayList<Runnable>()
    private val broadcastClock = BroadcastClock()

    /** The clock the loop's frames are sent on (Compose's broadcastFrameClock). */
    val frameContext: CoroutineContext get() = broadcastClock

    /** Hands [work] to the loop, to run at its next frame. */
    fun post(work: Runnable) {
        val resume = synchronized(stateLock) {
            posted.add(work)
            takeFrameContinuation()
        }
        resume?.resumeWith(Result.success(Unit))
    }

    /**
     * The waiting work loop's continuation, taken, when there is work it can run now (frames not
     * paused); the caller holds [stateLock] and resumes it after leaving it.
     */
    fun takeFrameContinuation(): CancellableContinuation<Unit>? {
        if (isFramePaused || posted.isEmpty()) return null
        val continuation = workContinuation
        workContinuation = null
        return continuation
    }

    /** Stops the loop and the effects: the running loop ends with a CancellationException. */
    fun cancel() {
        synchronized(stateLock) {
            effectJob.cancel()
            runnerJob?.cancel()
        }
    }

    internal fun startRunner(job: Job?) {
        synchronized(stateLock) {
            if (!effectJob.isActive) throw kotlinx.coroutines.CancellationException("Recomposer shut down")
            runnerJob = job
        }
    }

    internal suspend fun awaitWork() {
        suspendCancellableCoroutine<Unit> { continuation ->
            val ready = synchronized(stateLock) {
                if (!isFramePaused && posted.isNotEmpty()) true else {
                    workContinuation = continuation
                    false
                }
            }
            if (ready) continuation.resumeWith(Result.success(Unit))
        }
    }

    /** Sends the frame to what waits on [frameContext], then runs the posted work. */
    internal fun runFrame(frameTimeNanos: Long) {
        broadcastClock.sendFrame(frameTimeNanos)
        val work = synchronized(stateLock) {
            val list = posted.toList()
            posted.clear()
            list
        }
        work.forEach { it.run() }
    }

    /** A clock whose waiters run at the frames the loop sends. */
    private class BroadcastClock : FrameClock {
        private val awaiters = ArrayList<Pair<(Long) -> Any?, CancellableContinuation<Any?>>>()

        @Suppress("UNCHECKED_CAST")
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R =
            suspendCancellableCoroutine<Any?> { continuation ->
                synchronized(awaiters) { awaiters.add(onFrame to continuation) }
            } as R

        fun sendFrame(frameTimeNanos: Long) {
            val list = synchronized(awaiters) {
                val copy = awaiters.toList()
                awaiters.clear()
                copy
            }
            list.forEach { (onFrame, continuation) ->
                continuation.resumeWith(runCatching { onFrame(frameTimeNanos) })
            }
        }
    }
}

/** The work loop: waits for work, then runs it at the next frame of [frameClock], until cancelled. */
class RecomposeStep(private val loop: RecomposeLoop, completion: Continuation<*>?) : suspend (CoroutineScope, FrameClock) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, frameClock: FrameClock) {
        while (scope.isActive) {
            loop.awaitWork()
            frameClock.withFrameNanos { loop.runFrame(it) }
        }
    }
}

/** Runs [step] as [loop]'s running loop (cancelled by RecomposeLoop.cancel), with [frameClock]. */
class RecomposeRunner(
    private val loop: RecomposeLoop,
    private val step: suspend (CoroutineScope, FrameClock) -> Unit,
    private val frameClock: FrameClock,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loop.startRunner(scope.coroutineContext[Job])
        step(scope, frameClock)
    }
}
