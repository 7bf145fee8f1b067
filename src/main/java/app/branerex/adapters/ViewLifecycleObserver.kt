/*
 * Ties a recompose loop and an optional frame-clock gate to a lifecycle. ON_CREATE starts the view
 * state coroutine in scope. ON_START opens the gate and resumes its waiters, then unpauses frames
 * and resumes the continuation taken from the loop. ON_STOP pauses frames, and ON_DESTROY cancels
 * the loop. In this file, the gate's lists and the loop's paused flag change only while their own
 * lock is held.
 */
package app.branerex.adapters

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import android.view.View
import app.runtime.RecomposeLoop
import app.sync.OpenGate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class ViewLifecycleObserver(
    val scope: CoroutineScope,
    val holder: FrameClockGate?,
    val stateHolder: RecomposeLoop,
    val coroutineScope: Ref.ObjectRef<FloatStateHolder?>,
    val view: View,
) :
    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    var previous: CancellableContinuation<Unit>? = null
    when (event) {
        Lifecycle.Event.ON_CREATE -> {
            // UNDISPATCHED runs the coroutine up to its first suspension inside this callback, so
            // its setup happens before onStateChanged returns.
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                viewStateCoroutine(coroutineScope, stateHolder, source, this@ViewLifecycleObserver, view)
            }
        }
        Lifecycle.Event.ON_START -> {
            val clock = this.holder
            if (clock != null) {
                val gate = clock.gate as OpenGate
                // The inner block reenters the same monitor, which JVM locks allow, so reading
                // isOpen here cannot deadlock.
                synchronized(gate.lock) {
                    val open: Boolean
                    synchronized(gate.lock) {
                        open = gate.isOpen
                    }
                    if (!open) {
                        // Swap the waiting list with the spare one before resuming the waiters.
                        val awaiters = gate.awaiters
                        gate.awaiters = gate.spare
                        gate.spare = awaiters
                        gate.isOpen = true
                        // Waiters are resumed while gate.lock is still held. An already open gate
                        // skips this block, so a repeated ON_START resumes nobody twice.
                        for (i in 0 until awaiters.size) {
                            awaiters[i].resumeWith(Result.success(Unit))
                        }
                        // Clearing the swapped-out list leaves it empty to serve as the next
                        // spare.
                        awaiters.clear()
                    }
                }
            }
            // The continuation is taken under stateLock but resumed after the lock is released, so
            // the resumed code never runs while holding it.
            synchronized(this.stateHolder.stateLock) {
                if (this.stateHolder.isFramePaused) {
                    this.stateHolder.isFramePaused = false
                    previous = this.stateHolder.takeFrameContinuation()
                }
            }
            previous?.resumeWith(Result.success(Unit))
        }
        Lifecycle.Event.ON_STOP -> {
            synchronized(this.stateHolder.stateLock) {
                // Only the flag is set here; the next ON_START clears it and resumes whatever
                // takeFrameContinuation returns.
                this.stateHolder.isFramePaused = true
            }
        }
        Lifecycle.Event.ON_DESTROY -> {
            this.stateHolder.cancel()
        }
        else -> {}
    }
}
}
