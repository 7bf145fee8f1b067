// Stand-in for kotlinx.coroutines.channels: the buffered channel (BufferedChannel, internal there)
// under its short name, on the real Channel; b is its onUndeliveredElement callback.
package o7

import kotlinx.coroutines.channels.Channel

class h_2(capacity: Int, @JvmField val b: ((Any?) -> Unit)?) {
    val channel = Channel<Any?>(capacity, onUndeliveredElement = b)
}
