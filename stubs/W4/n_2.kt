// Stand-in for Google's datatransport (transport-runtime): the scheduler's task under its short
// name (kind 3: schedule an event): the event is kept by the scheduler, then the callback is told.
package W4

class n_2(
    private val scheduler: v3.a_2,
    private val context: Any?,
    private val callback: n3.g_2,
    private val event: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        try {
            scheduler.events.add(context to event)
            callback.a(null)
        } catch (e: Exception) {
            callback.a(e)
        }
    }
}
