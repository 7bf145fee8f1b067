// Stand-in for androidx.lifecycle (lifecycle-viewmodel-ktx): viewModelScope, also under its short
// name X_2.i.
@file:JvmName("ViewModelKt")
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

private const val VIEW_MODEL_SCOPE_KEY = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY"

private class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : CoroutineScope, AutoCloseable {
    override fun close() = coroutineContext.cancel()
}

/** Scope of the view model, cancelled when it is cleared; runs on the main thread. */
val c0_2.viewModelScope: CoroutineScope
    get() = synchronized(this) {
        getCloseable(VIEW_MODEL_SCOPE_KEY) as CoroutineScope?
            ?: CloseableCoroutineScope(SupervisorJob() + mainDispatcher())
                .also { addCloseable(VIEW_MODEL_SCOPE_KEY, it) }
    }

// Dispatchers.Main.immediate where a main dispatcher is present, else Unconfined.
internal fun mainDispatcher(): CoroutineContext = try {
    Dispatchers.Main.immediate.also { it.isDispatchNeeded(kotlin.coroutines.EmptyCoroutineContext) }
} catch (e: IllegalStateException) {
    Dispatchers.Unconfined
} catch (e: UnsupportedOperationException) {
    Dispatchers.Unconfined
}
