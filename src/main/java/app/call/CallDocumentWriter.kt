/*
 * Writes the call's document through callRepository, ignoring any exception the write throws.
 */
package app.call

private suspend fun CallManager.writeCallDocument(callInfo: CallInfo) {
    runCatching {
        callRepository.writeCallDocument(callInfo.callId)
    }
}
