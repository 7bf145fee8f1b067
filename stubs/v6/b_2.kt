// Stand-in for io.ktor.client.utils (ExceptionUtils): b is unwrapCancellationException, the first
// cause under a chain of cancellations.
package v6

import kotlinx.coroutines.CancellationException

object b_2 {
    @JvmStatic
    fun b(e: Throwable): Throwable {
        var exception: Throwable? = e
        while (exception is CancellationException) {
            if (exception == exception.cause) return e
            exception = exception.cause
        }
        return exception ?: e
    }
}
