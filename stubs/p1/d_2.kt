// Stand-in for androidx.core's ContinuationOutcomeReceiver under its short name: an
// OutcomeReceiver that resumes a coroutine with the platform call's result or error.
package p1

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation

class d_2<R, E : Throwable>(private val continuation: Continuation<R>) : OutcomeReceiver<R, E> {
    override fun onResult(result: R) {
        continuation.resumeWith(Result.success(result))
    }

    override fun onError(error: E) {
        continuation.resumeWith(Result.failure(error))
    }
}
