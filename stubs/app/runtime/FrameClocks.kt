// Stand-in for Compose runtime's MonotonicFrameClock (a coroutine-context element handing out
// frame times) and its lookup in a coroutine context, under the names app.branerex.adapters uses.
package app.runtime

import kotlin.coroutines.CoroutineContext

/** A clock that runs [withFrameNanos]'s block at the next frame, with that frame's time. */
interface FrameClock : CoroutineContext.Element {
    suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R

    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<FrameClock>
}

object FrameClocks {
    /** The frame clock of [context]; like Compose, a context without one is an error. */
    fun fromContext(context: CoroutineContext): FrameClock =
        context[FrameClock] ?: throw IllegalStateException(
            "A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply " +
                "an appropriate MonotonicFrameClock using withContext.")
}
