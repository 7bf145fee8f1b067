// Stand-in for kotlinx.coroutines: awaitClose's close handler (resumes the waiting coroutine) under
// the name a decompiled caller gives it.
package handlers

import kotlinx.coroutines.CancellableContinuation

class CloseHandler(private val continuation: CancellableContinuation<Unit>, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (continuation.isActive) continuation.resumeWith(Result.success(Unit))
    }
}
