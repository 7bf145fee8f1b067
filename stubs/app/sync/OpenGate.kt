// Stands in for Compose runtime's frame latch (named app.sync.OpenGate by its caller): a gate that,
// once opened, resumes the coroutines waiting on it. Only the members the caller uses.
package app.sync

import kotlin.coroutines.Continuation

class OpenGate {
    /** Guards isOpen and the two waiting lists. */
    val lock = Any()

    var isOpen = true

    /** Waiting coroutines, resumed when the gate opens. */
    var awaiters = mutableListOf<Continuation<Unit>>()

    /** The second list, swapped with awaiters while they are resumed. */
    var spare = mutableListOf<Continuation<Unit>>()
}
