package app.callbacks

import kotlin.coroutines.CoroutineContext

/**
 * Rappel d'annulation d'un envoi sur un canal : l'élément qui n'a pas été livré est rendu au
 * rappel onUndeliveredElement du canal.
 */
class CancellationCallback(
    val element: Any?,
    val channel: o7.h_2,
    val select: u7.i,
    val kind: Int
) : (Throwable, Any?, CoroutineContext) -> Unit {
    override fun invoke(cause: Throwable, value: Any?, context: CoroutineContext) {
        channel.b?.invoke(element)
    }
}
