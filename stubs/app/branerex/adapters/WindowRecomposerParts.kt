// Stand-ins for Compose UI's window-recomposer parts under the names app.branerex.adapters uses:
// MotionDurationScaleImpl (FloatStateHolder), PausableMonotonicFrameClock (FrameClockGate) and
// the system animation-scale flow (ScaleFlows, getAnimationScaleFlowFor).
package app.branerex.adapters

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.runtime.FrameClock
import app.sync.OpenGate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/** The animation duration scale of a window, as a state compositions can read. */
class FloatStateHolder {
    val scaleState = ScaleState(1f)

    class ScaleState(initial: Float) {
        private val state = androidx.compose.runtime.mutableStateOf(initial)

        val floatValue: Float get() = state.value

        fun setFloat(value: Float) {
            state.value = value
        }
    }
}

/** A frame clock whose frames wait while [gate] is closed. */
class FrameClockGate(private val clock: FrameClock, val gate: OpenGate = OpenGate()) : FrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        suspendCancellableCoroutine<Unit> { continuation ->
            val open = synchronized(gate.lock) {
                if (!gate.isOpen) gate.awaiters.add(continuation)
                gate.isOpen
            }
            if (open) continuation.resumeWith(Result.success(Unit))
        }
        return clock.withFrameNanos(onFrame)
    }
}

object ScaleFlows {
    private val flows = HashMap<Context, StateFlow<Float>>()

    /** Settings.Global.ANIMATOR_DURATION_SCALE of [context], kept up to date as it changes. */
    fun observe(context: Context): StateFlow<Float> = synchronized(flows) {
        flows.getOrPut(context) {
            val resolver = context.contentResolver
            val flow = MutableStateFlow(Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f))
            val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    flow.value = Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
                }
            }
            resolver.registerContentObserver(Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE), false, observer)
            flow
        }
    }
}
