// Stand-in for the collector Compose UI's window recomposer gives the animation-scale flow (named
// app.collectors.ValueCollector by app.branerex.adapters): each scale goes into the holder's state.
package app.collectors

import app.branerex.adapters.FloatStateHolder
import kotlinx.coroutines.flow.FlowCollector

/** [kind] is the case of the compiled collector; 2, the only one used, is the duration scale. */
class ValueCollector(private val holder: FloatStateHolder, private val kind: Int) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        holder.scaleState.setFloat(value)
    }
}
