package app.call

/**
 * Signals call state to Firestore.
 */
internal suspend fun signalCall(manager: CallManager, info: CallInfo) {
    // Failures propagate to the caller, because nothing here ends the call.
    manager.callRepository.signalCall(info.callId)
}
