package app.sync

import app.model.ChatMessage
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import kotlinx.coroutines.tasks.await

/**
 * Historique des discussions avec l'assistant ROLLY, dans le compte de l'utilisateur :
 * users/{uid}/chat_sessions/{id} (title, createdAt, lastMessageAt, messageCount, lastPreview) et
 * leurs messages dans la sous-collection "messages" (content, isUser, timestamp, et seq qui garde
 * l'ordre d'écriture des messages d'une même milliseconde). Les messages
 * enregistrés sans session ouverte vont dans users/{uid}/chatbot_messages, d'où restoreSession les
 * reprend dans une session.
 */
class ChatRepository(
    private val firestore: FirebaseFirestore,
    private val authRepository: AuthRepository,
) {
    /** La session où vont les messages enregistrés ; null tant qu'aucune n'est ouverte. */
    var currentSessionId: String? = null

    /** La session courante, sous le nom que lui donne DeleteSessionCoroutine. */
    val currentSession: String? get() = currentSessionId

    /** Heure de la dernière lecture réussie des sessions ; 0 avant la première. */
    var lastSync: Long = 0L
        private set

    /** Le nom de l'assistant qui répond. */
    val modelName: String = "ROLLY"

    fun getCurrentUserId(): String? = authRepository.currentUserId()

    /** Les sessions de l'utilisateur, la plus récemment utilisée d'abord ; aucune sans utilisateur connecté. */
    suspend fun getSessions(): List<ChatSession> {
        val sessions = sessions() ?: return emptyList()
        return sessions.orderBy("lastMessageAt", Query.Direction.DESCENDING).get().await()
            .documents.map { it.toSession() }
            .also { lastSync = System.currentTimeMillis() }
    }

    // Les appelants emploient aussi ces noms (loadConversations : LoadConversationsContinuation).
    suspend fun listSessions(): List<ChatSession> = getSessions()

    suspend fun loadConversations(): List<ChatSession> = getSessions()

    /** Les messages de la session [sessionId], dans l'ordre où ils ont été écrits. */
    suspend fun getMessages(sessionId: String): List<ChatMessage> {
        val sessions = sessions() ?: return emptyList()
        return readMessages(sessions.document(sessionId).collection("messages"))
    }

    suspend fun loadMessages(sessionId: String): List<ChatMessage> = getMessages(sessionId)

    /** Supprime la session [sessionId] et ses messages ; la session courante supprimée n'est plus ouverte. */
    suspend fun deleteSession(sessionId: String) {
        val session = sessions()?.document(sessionId) ?: return
        session.collection("messages").get().await().documents.forEach { it.reference.delete().await() }
        session.delete().await()
        if (currentSessionId == sessionId) currentSessionId = null
    }

    /**
     * Crée une session vide nommée [title], qui devient la session courante ; rend son id. Les messages
     * enregistrés hors session rejoignent d'abord la leur (restoreSession).
     */
    suspend fun createSession(title: String): String {
        if (currentSessionId == null) restoreSession()
        return newSession(title)
    }

    private suspend fun newSession(title: String): String {
        val sessions = sessions() ?: error("Connexion requise.")
        val ref = sessions.document()
        val now = System.currentTimeMillis()
        ref.set(
            mapOf(
                "title" to title,
                "createdAt" to now,
                "lastMessageAt" to now,
                "messageCount" to 0L,
                "lastPreview" to "",
            )
        ).await()
        currentSessionId = ref.id
        return ref.id
    }

    /** createSession sous le nom de OpenConversationContinuation. */
    suspend fun openConversation(title: String): String = createSession(title)

    /**
     * Reprend les messages enregistrés hors session dans une nouvelle session « Discussion
     * précédente », qui devient la session courante. false quand il n'y a rien à reprendre.
     */
    suspend fun restoreSession(): Boolean {
        val uid = getCurrentUserId() ?: return false
        val loose = firestore.collection("users").document(uid).collection("chatbot_messages")
        val messages = readMessages(loose)
        if (messages.isEmpty()) return false
        val id = newSession("Discussion précédente")
        for (message in messages) {
            writeMessage(id, message)
            loose.document(message.id).delete().await()
        }
        return true
    }

    /** restoreSession sous le nom de WatchChangesContinuation. */
    suspend fun watchChanges(): Boolean = restoreSession()

    /** Enregistre un message dans la session courante. */
    suspend fun saveMessage(message: ChatMessage) {
        val uid = getCurrentUserId() ?: return
        val sessionId = currentSessionId
        if (sessionId == null) {
            firestore.collection("users").document(uid).collection("chatbot_messages")
                .document(message.id).set(message.toMap()).await()
        } else {
            writeMessage(sessionId, message)
        }
    }

    /** Enregistre une question et sa réponse, dans cet ordre. */
    suspend fun saveExchange(question: ChatMessage, answer: ChatMessage) {
        saveMessage(question)
        saveMessage(answer)
    }

    suspend fun saveMessages(question: ChatMessage, answer: ChatMessage) = saveExchange(question, answer)

    /**
     * Le contexte évolutif donné à l'assistant : les derniers échanges de la session courante, un par
     * ligne, le plus ancien d'abord ; vide sans session.
     */
    suspend fun loadPatientContext(): String {
        val sessionId = currentSessionId ?: return ""
        return getMessages(sessionId).takeLast(CONTEXT_MESSAGES).joinToString("\n") {
            (if (it.isUser) "Patient : " else "ROLLY : ") + it.content.take(CONTEXT_CHARS)
        }
    }

    suspend fun buildContext(): String = loadPatientContext()

    /** Un résumé des discussions : le titre et le dernier message de chacune, la plus récente d'abord. */
    suspend fun loadSummary(): String =
        getSessions().filter { it.messageCount > 0 }.take(SUMMARY_SESSIONS).joinToString("\n") {
            "${it.title} (${it.messageCount} messages) : ${it.lastPreview}"
        }

    /** La dernière réponse de l'assistant dans la session courante ; vide s'il n'y en a pas. */
    suspend fun fetchReply(): String {
        val sessionId = currentSessionId ?: return ""
        return getMessages(sessionId).lastOrNull { !it.isUser }?.content ?: ""
    }

    /** fetchReply sous le nom de RiskPredictionJob : la prévision tout juste enregistrée. */
    suspend fun fetchRiskSummary(): String = fetchReply()

    /** Heure (ms) du dernier message de la session courante ; 0 sans session. */
    suspend fun getLastUpdateMillis(): Long {
        val sessionId = currentSessionId ?: return 0L
        val sessions = sessions() ?: return 0L
        return sessions.document(sessionId).get().await().getLong("lastMessageAt") ?: 0L
    }

    private fun sessions(): CollectionReference? =
        getCurrentUserId()?.let { firestore.collection("users").document(it).collection("chat_sessions") }

    private suspend fun readMessages(collection: CollectionReference): List<ChatMessage> =
        collection.orderBy("timestamp").orderBy("seq").get().await().documents.map {
            ChatMessage(
                content = it.getString("content") ?: "",
                isUser = it.get("isUser") as? Boolean ?: false,
                id = it.id,
                timestamp = it.getLong("timestamp") ?: 0L,
            )
        }

    /** Ajoute le message à la session et met à jour son compte, son heure et son aperçu. */
    private suspend fun writeMessage(sessionId: String, message: ChatMessage) {
        val session = sessions()?.document(sessionId) ?: return
        session.collection("messages").document(message.id).set(message.toMap()).await()
        session.update(
            "messageCount", FieldValue.increment(1),
            "lastMessageAt", message.timestamp,
            "lastPreview", message.content.take(PREVIEW_CHARS),
        ).await()
    }

    private fun ChatMessage.toMap(): Map<String, Any> =
        mapOf("content" to content, "isUser" to isUser, "timestamp" to timestamp, "seq" to System.nanoTime())

    private fun DocumentSnapshot.toSession() = ChatSession(
        id = id,
        title = getString("title") ?: "Discussion",
        createdAt = getLong("createdAt") ?: 0L,
        lastMessageAt = getLong("lastMessageAt") ?: 0L,
        messageCount = (getLong("messageCount") ?: 0L).toInt(),
        lastPreview = getString("lastPreview") ?: "",
    )

    private companion object {
        const val CONTEXT_MESSAGES = 10
        const val CONTEXT_CHARS = 500
        const val SUMMARY_SESSIONS = 5
        const val PREVIEW_CHARS = 80
    }
}
