/*
 * Collects the float StateFlow into stateHolder through a ValueCollector; like any StateFlow
 * collection, it ends only when cancelled.
 */
package app.branerex.adapters

import app.collectors.ValueCollector
import kotlinx.coroutines.flow.StateFlow

suspend fun notifyPatientSavedJob(
    flow: StateFlow<Float>,
    stateHolder: FloatStateHolder,
) {
    flow.collect(ValueCollector(stateHolder, 2))
}
