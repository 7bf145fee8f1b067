// Stand-in for kotlinx.coroutines.flow.internal: the collector sending each value into a channel
// (SendingCollector) under its short name; d is the channel, its h is send.
package o7

import kotlinx.coroutines.channels.SendChannel

class v_2(@JvmField val d: Sender) : w_2 {
    class Sender(val channel: SendChannel<Any?>) {
        suspend fun h(element: Any?) = channel.send(element)
    }
}
