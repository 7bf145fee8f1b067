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
