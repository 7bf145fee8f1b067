/*
 * Wraps a downstream collector so a caller can tell afterwards whether a stream produced anything.
 * Every emit sets the shared BooleanRef and then forwards the value, whatever the branch.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** Forwards each value downstream and records that at least one value was received. */
class FlagSettingCollector(
    private val received: Ref.BooleanRef,
    private val downstream: FlowCollector<String>,
    private val branch: Int,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        when (branch) {
            0 -> {
                // The flag is set before the downstream emit, so it stays true even if that emit
                // throws.
                received.element = true
                downstream.emit(value)
            }
            1 -> {
                received.element = true
                downstream.emit(value)
            }
            else -> {
                received.element = true
                downstream.emit(value)
            }
        }
    }
}
