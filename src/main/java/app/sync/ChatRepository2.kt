package app.sync

import app.model.ChatMessageItem
import app.model.PatientConversation
import app.model.UserProfile
import app.notify.ConversationNotifyJob
import app.notify.NotificationClient
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * Messagerie patient-médecin. Une conversation est un document de "conversations" (patientId,
 * medecinId, leurs noms, le dernier message et un compteur de non-lus par côté) ; ses messages sont
 * dans sa sous-collection "messages" (envoyeurId, envoyeurNom, contenu, timestamp, lu, estIA et la
 * pièce jointe). Chaque message envoyé est signalé au destinataire par le serveur de notifications.
 */
class ChatRepository2(
    val firestore: FirebaseFirestore,
    val authRepository: AuthRepository,
    private val notificationClient: NotificationClient,
) {
    /** Les conversations de l'utilisateur connecté, la plus récente d'abord, tenues à jour. */
    @Suppress("UNCHECKED_CAST")
    val conversations: Flow<List<PatientConversation>> =
        callbackFlow<Any?> { collectConversations(this) }.map { it as List<PatientConversation> }

    /** La conversation [conversationId] parmi celles de l'utilisateur : une liste vide tant qu'elle n'y est pas. */
    fun getConversation(conversationId: String): Flow<List<PatientConversation>> =
        conversations.map { list -> list.filter { it.id == conversationId } }

    /** Les messages de la conversation, du plus ancien au plus récent, tenus à jour. */
    @Suppress("UNCHECKED_CAST")
    fun getMessages(conversationId: String): Flow<List<ChatMessageItem>> = callbackFlow<Any?> {
        val registration = conversationRef(conversationId).collection("messages")
            .orderBy("timestamp", Query.Direction.ASCENDING)
            .addSnapshotListener(QuerySnapshotListener(this, 5))
        awaitClose(ListenerHandle(registration, 5))
    }.map { it as List<ChatMessageItem> }

    /**
     * Ouvre la conversation pour l'utilisateur connecté : les messages reçus passent à lu et son
     * compteur de non-lus revient à 0.
     */
    suspend fun loadConversation(conversationId: String) {
        val uid = authRepository.currentUserId() ?: return
        val ref = conversationRef(conversationId)
        val conversation = ref.get().await()
        if (!conversation.exists()) return
        val counter = if (uid == conversation.getString("patientId")) "nonLusPatient" else "nonLusMedecin"
        val unread = ref.collection("messages").whereEqualTo("lu", false).get().await()
        for (message in unread.documents) {
            if (message.getString("envoyeurId") != uid) message.reference.update("lu", true).await()
        }
        ref.update(counter, 0L).await()
    }

    /**
     * Le patient connecté ouvre une conversation avec [medecin] ; la conversation existante est
     * reprise. Un médecin connecté ouvre de même celle de son patient [medecin] (l'envoi d'un
     * rapport). Le résultat est l'id de la conversation.
     */
    suspend fun sendRequest(medecin: UserProfile): Result<String> = runCatching {
        val uid = authRepository.currentUserId() ?: error("Connexion requise.")
        val profile = authRepository.getCurrentProfile()
        val mine = uid to (profile?.displayName ?: "")
        val theirs = medecin.uid to medecin.displayName
        val (patient, docteur) = if (profile?.role == UserRole.MEDECIN) theirs to mine else mine to theirs
        val id = "${patient.first}_${docteur.first}"
        val ref = conversationRef(id)
        if (!ref.get().await().exists()) {
            ref.set(
                mapOf(
                    "patientId" to patient.first,
                    "medecinId" to docteur.first,
                    "patientNom" to patient.second,
                    "medecinNom" to docteur.second,
                    "dernierMessage" to "",
                    "dernierMessageAt" to Timestamp(Date()),
                    "nonLusPatient" to 0,
                    "nonLusMedecin" to 0,
                )
            ).await()
        }
        id
    }

    /**
     * Envoie [text] (avec une pièce jointe déjà déposée, s'il y en a une) dans la conversation :
     * le message est ajouté, la conversation prend son aperçu et le non-lu du destinataire augmente,
     * puis le destinataire est notifié. Un échec de la notification n'annule pas l'envoi.
     */
    suspend fun postMessage(
        conversationId: String,
        text: String,
        attachmentUrl: String = "",
        attachmentName: String = "",
        attachmentType: String = "",
    ): Result<Unit> = runCatching {
        val uid = authRepository.currentUserId() ?: error("Connexion requise.")
        val ref = conversationRef(conversationId)
        val conversation = ref.get().await()
        if (!conversation.exists()) error("Conversation introuvable.")
        val fromPatient = uid == conversation.getString("patientId")
        val senderName = authRepository.getCurrentProfile()?.displayName
            ?: conversation.getString(if (fromPatient) "patientNom" else "medecinNom").orEmpty()
        val now = Timestamp(Date())
        ref.collection("messages").add(
            mapOf(
                "envoyeurId" to uid,
                "envoyeurNom" to senderName,
                "contenu" to text,
                "timestamp" to now,
                "lu" to false,
                "estIA" to false,
                "attachmentUrl" to attachmentUrl,
                "attachmentName" to attachmentName,
                "attachmentType" to attachmentType,
            )
        ).await()
        val counter = if (fromPatient) "nonLusMedecin" else "nonLusPatient"
        // Un message sans texte montre le nom de sa pièce jointe comme aperçu.
        val preview = text.ifBlank { attachmentName }
        ref.update(
            "dernierMessage", preview,
            "dernierMessageAt", now,
            counter, FieldValue.increment(1),
        ).await()
        withContext(Dispatchers.IO) {
            ConversationNotifyJob(notificationClient, conversationId, preview, attachmentName).send()
        }
        Unit
    }

    private fun conversationRef(conversationId: String) =
        firestore.collection("conversations").document(conversationId)
}
