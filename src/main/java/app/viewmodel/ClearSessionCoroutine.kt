/*
 * Deletes one session by id through the controller's repository when invoked; the scope argument
 * goes unused.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

class ClearSessionCoroutine(
    private val store: ConfirmationController,
    private val sessionId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.repository.deleteSession(sessionId)
    }
}
