/*
 * Marks a call as rejected by setting status "ended" and endReason "rejected" on its document in
 * the Firestore "calls" collection.
 */
package app.call

import kotlinx.coroutines.tasks.await

private suspend fun CallManager.rejectCallUpdate(call: CallInfo) {
    // await suspends until the update finishes and throws if it fails.
    signaling.firestore.collection("calls").document(call.callId).update("status", "ended", "endReason", "rejected").await()
}

/** The coroutine that marks [call] as rejected. */
internal fun RejectCallUpdate(manager: CallManager, call: CallInfo): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { manager.rejectCallUpdate(call) }
