/*
 * Runs the recompose loop for the life of a view. If a scale holder is present, it first seeds the
 * holder with the current scale and starts a child job that keeps it updated. It then runs
 * RecomposeRunner in the loop's frame context, using the frame clock found in the current
 * coroutine context. Whether the loop ends normally, fails or is cancelled, the finally block
 * cancels the scale job and removes the lifecycle observer.
 */
package app.branerex.adapters

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.runtime.FrameClocks
import app.runtime.RecomposeLoop
import app.runtime.RecomposeRunner
import app.runtime.RecomposeStep
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.viewStateCoroutine(
    holderRef: Ref.ObjectRef<FloatStateHolder?>,
    stateHolder: RecomposeLoop,
    owner: LifecycleOwner,
    observer: ViewLifecycleObserver,
    view: View,
) {
    var sizeJob: Job? = null
    try {
        val holder = holderRef.element
        if (holder != null) {
            val ctx = view.context.applicationContext
            val scaleFlow = ScaleFlows.observe(ctx)
            // Seeding before launching the collector gives the holder a correct value at once,
            // before the child job first runs.
            holder.scaleState.setFloat(scaleFlow.value)
            sizeJob = launch { notifyPatientSavedJob(scaleFlow, holder) }
        }
        val step = RecomposeStep(stateHolder, null)
        val frameClock = FrameClocks.fromContext(currentCoroutineContext())
        withContext(stateHolder.frameContext, RecomposeRunner(stateHolder, step, frameClock, null))
    } finally {
        // The scale collection never ends by itself, and as a child job of this scope it would
        // keep the enclosing coroutine from completing, so it is cancelled here. Removing the
        // observer stops further lifecycle events from reaching it.
        sizeJob?.cancel()
        owner.lifecycle.removeObserver(observer)
    }
}
