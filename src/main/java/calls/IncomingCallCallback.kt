package calls

import android.util.Log
import app.call.CallManager

/**
 * Les appels entrants que la signalisation rapporte au [manager] : 0 un appel qui sonne (id,
 * appelant, son nom, "video" ou "audio"), 1 un appel annulé par l'appelant avant la réponse.
 */
class IncomingCallCallback(private val manager: CallManager, private val kind: Int) :
    (String, String, String, String) -> Unit, (String) -> Unit {

    override fun invoke(callId: String, callerUid: String, callerNom: String, type: String) {
        manager.onIncomingCall(callId, callerUid, callerNom, type)
    }

    override fun invoke(callId: String) {
        Log.d("CallManager", "Call cancelled: $callId")
        manager.onCallEnded()
    }
}
