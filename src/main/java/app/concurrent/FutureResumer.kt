/*
 * A Runnable that, when run, hands a future's outcome to a suspended continuation. If the future
 * was cancelled, the continuation is cancelled. Otherwise it is resumed with the value that F_2.b
 * reads from the future. If an ExecutionException is thrown, the continuation is resumed with that
 * exception's cause instead. The continuation is resumed at most once per run, through a single
 * one of these paths.
 */
package app.concurrent

import m7.m_2
import q2.F_2
import y4.b_2
import java.util.concurrent.ExecutionException

class FutureResumer<T : Any?> : Runnable {
    val future: b_2<out T?>
    val continuation: m_2<T?>
    /**
     * Selects a branch in run; 0 takes the first branch and any other value takes the else branch.
     */
    val kind: Int

    constructor(future: b_2<out T?>,
                continuation: m_2<T?>,
                kind: Int) {

        this.future = future
        this.continuation = continuation
        this.kind = kind
    }

    override fun run() {
        // Both kinds resume the continuation with the future's outcome; they differ only in how the value is read.
        when (kind) {
            0 -> {
                if (future.isCancelled()) {
                    // Cancelling with a null cause mirrors the future's cancellation onto the
                    // continuation.
                    continuation.cancel(null)
                } else {
                    try {
                        continuation.resumeWith(Result.success(F_2.b(future)))
                    } catch (thr: ExecutionException) {
                        // Unwrapping the cause lets the awaiting code see the original failure
                        // rather than the wrapper; cause!! requires that the exception carries
                        // one.
                        continuation.resumeWith(Result.failure(thr.cause!!))
                    }
                }
            }

            else -> {
                if (future.isCancelled()) {
                    continuation.cancel(null)
                } else {
                    try {
                        continuation.resumeWith(Result.success(F_2.b(future)))
                    } catch (thr: ExecutionException) {
                        continuation.resumeWith(Result.failure(thr.cause!!))
                    }
                }
            }
        }
    }
}
