package calls

import app.call.FirestoreSignaling
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

/**
 * Les appels "calling" adressés à l'utilisateur de [signaling] : chacun est rapporté une fois à
 * onIncomingCall. [kind] 0 est l'écoute que CaseFunction 5 pose.
 */
class IncomingCallsListener(private val signaling: FirestoreSignaling, private val kind: Int) : EventListener<QuerySnapshot> {
    private val seen = HashSet<String>()

    override fun onEvent(snapshot: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (error != null || snapshot == null) return
        val current = snapshot.documents.map { it.id }.toSet()
        for (doc in snapshot.documents) {
            if (!seen.add(doc.id)) continue
            signaling.onIncomingCall?.invoke(doc.id, doc.getString("callerUid") ?: "", doc.getString("callerNom") ?: "", doc.getString("type") ?: "video")
        }
        // Un appel qui n'est plus "calling" sans avoir été vu autrement a été annulé ou pris.
        seen.retainAll(current)
    }
}
