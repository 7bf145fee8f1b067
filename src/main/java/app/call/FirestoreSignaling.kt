/*
 * Carries call signaling over Firestore. The caller writes one call document that holds the offer,
 * and each side then watches that document and its candidates subcollection, turning field changes
 * into the on-callbacks. The write methods suspend until Firestore confirms the write, and most of
 * them update one or two fields. watchCall keeps per-call flags in its own closure, so the accept,
 * answer, offer and end are each handed on once, while a restart description is handed on whenever
 * its text changes. createCall starts the watch itself, the callee has to call watchCall, and
 * stopWatching drops both listeners.
 */
package app.call

import android.util.Log
import app.model.UserProfile
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await

/**
 * Signalisation des appels par Firestore. Un appel est un document de "calls" : callId, callerUid,
 * callerNom, calleeUid, type ("video" ou "audio"), offer, status ("calling", "accepted", "ended"),
 * endReason, answer, iceRestartOffer, iceRestartAnswer, createdAt. Les candidats ICE sont les
 * documents de "calls/<callId>/candidates" : candidate, sdpMid, sdpMLineIndex, senderUid.
 */
class FirestoreSignaling(val auth: FirebaseAuth, val firestore: FirebaseFirestore) {
    val lock = Any()
    /** Écoute des appels entrants. */
    var registration: ListenerRegistration? = null
    /**
     * Listeners for the watched call's document and its candidates; each watchCall replaces them
     * and stopWatching clears them.
     */
    private var callRegistration: ListenerRegistration? = null
    private var candidatesRegistration: ListenerRegistration? = null

    var onIncomingCall: ((callId: String, callerUid: String, callerNom: String, type: String) -> Unit)? = null
    var onCallCancelled: ((callId: String) -> Unit)? = null
    var onCallAccepted: ((callId: String) -> Unit)? = null
    var onCallDeclined: ((callId: String) -> Unit)? = null
    var onCallEnded: ((callId: String, reason: String) -> Unit)? = null
    var onOffer: ((callId: String, sdp: String) -> Unit)? = null
    var onAnswer: ((callId: String, sdp: String) -> Unit)? = null
    var onIceRestartOffer: ((callId: String, sdp: String) -> Unit)? = null
    var onIceRestartAnswer: ((callId: String, sdp: String) -> Unit)? = null
    var onIceCandidate: ((candidate: String, sdpMid: String, sdpMLineIndex: Int) -> Any?)? = null

    /**
     * Returns an empty string when nobody is signed in, and currentNom then skips the profile
     * read.
     */
    fun currentUid(): String = auth.currentUser?.uid ?: ""

    /** Le nom de l'utilisateur : prénom et nom de son profil (users/{uid}), sinon celui du compte, sinon son e-mail. */
    suspend fun currentNom(): String {
        val uid = currentUid()
        // runCatching turns a failed read, or a document that fromDocument throws on, into null,
        // so the name falls back instead of throwing.
        val profile = if (uid.isEmpty()) null
            else runCatching { UserProfile.fromDocument(firestore.collection("users").document(uid).get().await()) }.getOrNull()
        // Example: a blank profile name and an account with no display name give the account's
        // email; with no user at all the result is an empty string.
        return profile?.fullName()?.takeIf { it.isNotBlank() }
            ?: auth.currentUser?.let { it.displayName?.takeIf { n -> n.isNotBlank() } ?: it.email } ?: ""
    }

    /**
     * The writes below that use update fail on a missing document, which is not the case for the
     * merge set in writeCallDocument.
     */
    private fun call(callId: String) = firestore.collection("calls").document(callId)

    suspend fun createCall(callerId: String, callerName: String, receiverId: String, type: String, offerSdp: String): String {
        // document() with no path picks a fresh id before anything is written, so the id can also
        // be stored inside the document as callId.
        val ref = firestore.collection("calls").document()
        ref.set(
            mapOf(
                "callId" to ref.id,
                "callerUid" to callerId,
                "callerNom" to callerName,
                "calleeUid" to receiverId,
                "type" to type,
                "offer" to offerSdp,
                "status" to "calling",
                "createdAt" to System.currentTimeMillis(),
            )
        ).await()
        // The caller watches its own call at once, so the callee's accept, answer and end reach
        // it.
        watchCall(ref.id)
        return ref.id
    }

    /** Suit le document de l'appel et ses candidats jusqu'à [stopWatching]. */
    fun watchCall(callId: String) {
        // The previous call's listeners are removed first, so one instance watches one call at a
        // time.
        stopWatching()
        val uid = currentUid()
        // These flags belong to this call's closure and start fresh on every watchCall; they make
        // accept, answer, offer and end fire once, while each restart string fires again whenever
        // a different value is stored.
        var accepted = false
        var offerSent = false
        var answerSent = false
        var ended = false
        var restartOffer: String? = null
        var restartAnswer: String? = null
        // The listener queries on the callId field instead of reading the document path, and uses
        // the first matching document.
        callRegistration = firestore.collection("calls").whereEqualTo("callId", callId).addSnapshotListener { snapshot, error ->
            val doc = snapshot?.documents?.firstOrNull() ?: return@addSnapshotListener
            if (error != null || ended) return@addSnapshotListener
            // The role comes from comparing callerUid with the signed-in uid: the caller takes
            // answer and iceRestartAnswer, and the callee takes offer and iceRestartOffer.
            val isCaller = doc.getString("callerUid") == uid
            val status = doc.getString("status")
            // After an end, later snapshots are ignored. Example: endReason "rejected" seen by the
            // caller gives onCallDeclined and then onCallEnded; an end seen by the callee before
            // it accepted gives onCallCancelled and then onCallEnded; a missing endReason is
            // reported as "hangup".
            if (status == "ended") {
                ended = true
                val reason = doc.getString("endReason") ?: "hangup"
                if (reason == "rejected" && isCaller) onCallDeclined?.invoke(callId)
                else if (!accepted && !isCaller) onCallCancelled?.invoke(callId)
                onCallEnded?.invoke(callId, reason)
                return@addSnapshotListener
            }
            if (status == "accepted" && !accepted) {
                accepted = true
                if (isCaller) onCallAccepted?.invoke(callId)
            }
            if (isCaller) {
                val answer = doc.getString("answer")
                if (answer != null && !answerSent) { answerSent = true; onAnswer?.invoke(callId, answer) }
                val restart = doc.getString("iceRestartAnswer")
                if (restart != null && restart != restartAnswer) { restartAnswer = restart; onIceRestartAnswer?.invoke(callId, restart) }
            } else if (accepted) {
                val offer = doc.getString("offer")
                if (offer != null && !offerSent) { offerSent = true; onOffer?.invoke(callId, offer) }
                val restart = doc.getString("iceRestartOffer")
                if (restart != null && restart != restartOffer) { restartOffer = restart; onIceRestartOffer?.invoke(callId, restart) }
            }
        }
        // Each snapshot carries the whole subcollection, so this set of ids keeps earlier
        // candidates from being delivered again.
        val delivered = HashSet<String>()
        candidatesRegistration = call(callId).collection("candidates").addSnapshotListener { snapshot, error ->
            if (error != null || snapshot == null) return@addSnapshotListener
            for (doc in snapshot.documents) {
                // Candidates this user wrote are skipped; missing fields arrive as an empty string
                // or as index 0.
                if (doc.getString("senderUid") == uid || !delivered.add(doc.id)) continue
                onIceCandidate?.invoke(doc.getString("candidate") ?: "", doc.getString("sdpMid") ?: "", (doc.getLong("sdpMLineIndex") ?: 0L).toInt())
            }
        }
    }

    fun stopWatching() {
        callRegistration?.remove()
        callRegistration = null
        candidatesRegistration?.remove()
        candidatesRegistration = null
    }

    suspend fun acceptCall(callId: String) {
        // This status is what lets the callee's own listener pass the offer on.
        call(callId).update("status", "accepted").await()
    }

    /** L'appareil de l'appelé sonne. */
    suspend fun signalCall(callId: String) {
        call(callId).update("ringing", true).await()
    }

    suspend fun writeCallDocument(callId: String) {
        // A merge set creates the document if it is missing and keeps its existing fields.
        call(callId).set(mapOf("callId" to callId), SetOptions.merge()).await()
    }

    suspend fun sendAnswer(callId: String, sdp: String) {
        call(callId).update("answer", sdp).await()
    }

    /** Offre de redémarrage ICE (l'offre de départ part avec [createCall]). */
    suspend fun sendOffer(callId: String, sdp: String) {
        call(callId).update("iceRestartOffer", sdp).await()
    }

    /** Réponse au redémarrage ICE. */
    suspend fun setRemoteDescription(callId: String, sdp: String) {
        call(callId).update("iceRestartAnswer", sdp).await()
    }

    /**
     * Each candidate becomes a new document with its own id; a null sdpMid is stored as an empty
     * string.
     */
    suspend fun sendIceCandidate(sdpMLineIndex: Int, callId: String, candidate: String, sdpMid: String?) {
        call(callId).collection("candidates").add(
            mapOf(
                "candidate" to candidate,
                "sdpMid" to (sdpMid ?: ""),
                "sdpMLineIndex" to sdpMLineIndex,
                "senderUid" to currentUid(),
                "createdAt" to System.currentTimeMillis(),
            )
        ).await()
    }

    suspend fun endCall(callId: String, reason: String) {
        // Status and reason go in a single update, so a listener sees endReason in the same
        // snapshot as status "ended".
        call(callId).update("status", "ended", "endReason", reason).await()
    }
}
