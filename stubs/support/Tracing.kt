// Stand-in for WorkManager's tracing (Tracer) and launchOperation's task under the names a
// decompiled caller gives them: the task runs the block on the executor, traced, then marks the
// operation's state done (1) or failed (2) and completes the future.
package support

import androidx.lifecycle.OperationStateLiveData
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

class Tracer {
    fun <T> traced(label: String, block: () -> T): T = block()
}

class TracedOperation(
    private val executor: Executor,
    private val tracer: Tracer,
    private val label: String,
    private val block: () -> Unit,
    private val state: OperationStateLiveData,
) : (CompletableFuture<Any?>) -> Any? {
    override fun invoke(completer: CompletableFuture<Any?>): Any? {
        executor.execute {
            try {
                tracer.traced(label, block)
                state.postValue(1)
                completer.complete(1)
            } catch (t: Throwable) {
                state.postValue(2)
                completer.completeExceptionally(t)
            }
        }
        return label
    }
}
