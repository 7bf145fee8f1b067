// Stand-in for androidx.lifecycle (lifecycle-runtime-ktx): lifecycleScope, cancelled when the owner
// is destroyed.
@file:JvmName("LifecycleOwnerKt")
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class LifecycleCoroutineScope internal constructor(
    val lifecycle: Lifecycle,
    override val coroutineContext: CoroutineContext,
) : CoroutineScope, LifecycleEventObserver {

    internal fun register() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            lifecycle.addObserver(this)
        } else {
            coroutineContext.cancel()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }
}

val Lifecycle.coroutineScope: LifecycleCoroutineScope
    get() {
        while (true) {
            val existing = internalScopeRef.get() as LifecycleCoroutineScope?
            if (existing != null) return existing
            // Unlike the library, which always uses Dispatchers.Main.immediate, this falls back to
            // Unconfined where no main dispatcher is present.
            val scope = LifecycleCoroutineScope(this, SupervisorJob() + mainDispatcher())
            if (internalScopeRef.compareAndSet(null, scope)) {
                scope.register()
                return scope
            }
        }
    }

val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
    get() = lifecycle.coroutineScope
