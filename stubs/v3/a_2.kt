// Stand-in for Google's datatransport (transport-runtime): the default scheduler under its short
// name: b is the executor its work runs on; the events it is given are kept in order (events).
package v3

import java.util.concurrent.Executor

class a_2(@JvmField val b: Executor) {
    @JvmField val events: MutableList<Any> = java.util.Collections.synchronizedList(ArrayList())
}
