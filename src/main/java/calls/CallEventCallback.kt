package calls

import android.util.Log
import app.call.CallManager
import app.call.CallSignalHandler
import app.navigation.CallActionHandler

/**
 * Ce que la signalisation rapporte de l'appel en cours au [manager], selon [kind] : 0 accepté,
 * 1 refusé (par l'id de l'appel), 2 terminé (id et raison), 3 la réponse SDP (id et SDP), 4 un
 * candidat ICE du correspondant (candidat, sdpMid, index).
 */
class CallEventCallback(private val manager: CallManager, private val kind: Int) :
    (String) -> Unit, (String, String) -> Unit, (String, String, Int) -> Unit {

    override fun invoke(callId: String) {
        if (kind == 0) {
            manager.onCallAccepted(callId)
        } else {
            Log.d("CallManager", "Call declined: $callId")
            manager.onCallEnded()
        }
    }

    override fun invoke(callId: String, data: String) {
        // Les mêmes que CallSignalHandler 0 (fin) et 2 (réponse).
        CallSignalHandler(manager, if (kind == 2) 0 else 2)(callId, data)
    }

    override fun invoke(candidate: String, sdpMid: String, index: Int) {
        CallActionHandler(manager, 1)(candidate, sdpMid, index)
    }
}
