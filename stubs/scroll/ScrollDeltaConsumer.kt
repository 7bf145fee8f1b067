// Stand-in for Compose foundation's scrollable state as a delta consumer (ScrollableState's onDelta:
// it scrolls by a delta and returns what it consumed), under the name app.branerex.adapters uses.
package scroll

fun interface ScrollDeltaConsumer {
    fun consume(delta: Float): Float
}
