package app.sync

import app.model.UserProfile
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.tasks.await

/**
 * Les medecins et les demandes de validation médicale (collection "validations") envoyées par les
 * patients.
 */
class DoctorRepository(val firestore: FirebaseFirestore, val authRepository: AuthRepository) {

    suspend fun getDoctors(): List<UserProfile> = authRepository.getMedecins()

    /** Envoie au medecin la réponse de l'assistant à valider. */
    suspend fun sendValidation(requestId: String, requestToken: String, doctor: UserProfile) {
        val patient = authRepository.getCurrentProfile()
        val uid = authRepository.currentUserId() ?: error("Connexion requise.")
        // La question et la réponse à valider, lues dans la discussion [requestId] par l'id de la réponse ([requestToken]).
        val user = firestore.collection("users").document(uid)
        val messages = (if (requestId.isBlank()) user.collection("chatbot_messages") else user.collection("chat_sessions").document(requestId).collection("messages"))
            .orderBy("timestamp").orderBy("seq").get().await().documents
        val answer = messages.indexOfFirst { it.id == requestToken }
        val question = messages.take(answer.coerceAtLeast(0)).lastOrNull { it.get("isUser") == true }
        val ref = firestore.collection("validations").document()
        ref.set(
            mapOf(
                "id" to ref.id,
                "requestId" to requestId,
                "requestToken" to requestToken,
                "patientUid" to uid,
                "patientNom" to (patient?.fullName() ?: ""),
                "medecinUid" to doctor.uid,
                "medecinNom" to doctor.fullName(),
                "status" to "EN_ATTENTE",
                "createdAt" to System.currentTimeMillis(),
                "question" to (question?.getString("content") ?: ""),
                "reponse" to (messages.getOrNull(answer)?.getString("content") ?: ""),
            )
        ).await()
    }

    /** Les validations de l'utilisateur connecté, en temps réel. */
    fun observeSettings(): Flow<List<Validation>> = authRepository.collectSettings()

    /** Réponse du medecin à la demande key : validée ou refusée, avec son commentaire. */
    suspend fun updateSetting(key: String, value: Boolean, settingType: String) {
        firestore.collection("validations").document(key).update(
            mapOf(
                "status" to if (value) "VALIDEE" else "REFUSEE",
                "commentaire" to settingType,
                "respondedAt" to System.currentTimeMillis(),
            )
        ).await()
    }
}
