// Stand-in for concurrent-futures: CallbackToFutureAdapter.getFuture under the name a decompiled
// caller gives it: the resolver gets the completer of the future returned.
package screens

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

object FutureAdapter {
    @JvmStatic
    fun getFuture(resolver: (CompletableFuture<Any?>) -> Any?): Future<Any?> {
        val future = CompletableFuture<Any?>()
        try {
            resolver(future)
        } catch (t: Throwable) {
            future.completeExceptionally(t)
        }
        return future
    }
}
