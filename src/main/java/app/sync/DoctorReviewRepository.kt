package app.sync

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.tasks.await
import okhttp3.OkHttpClient
import kotlin.coroutines.CoroutineContext

/** Avis d'un patient sur un medecin, collection "reviews". */
data class DoctorReview(
    val id: String = "",
    val doctorUserId: String = "",
    val patientUid: String = "",
    val patientName: String = "",
    val rating: Int = 0,
    val comment: String = "",
    val createdAt: Long = 0L,
)

/**
 * Les avis des patients sur les medecins. Un avis est un document de "reviews" nommé
 * "<medecin>_<patient>", un seul par patient et par medecin ; le profil du medecin ("users") garde
 * la somme des notes et le nombre d'avis.
 */
class DoctorReviewRepository(override val auth: FirebaseAuth, override val firestore: FirebaseFirestore) : SessionScope {
    override val authRepository = AuthRepository(auth, firestore)
    override val client = lazy { OkHttpClient() }
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    /** Les derniers avis sur ce medecin, du plus récent au plus ancien. */
    suspend fun getReviews(doctorUserId: String, limit: Long): List<DoctorReview> =
        firestore.collection("reviews").whereEqualTo("doctorUserId", doctorUserId)
            .orderBy("createdAt", Query.Direction.DESCENDING).limit(limit)
            .get().await().toObjects(DoctorReview::class.java)

    suspend fun fetchReviews(doctorUserId: String, limit: Int): List<DoctorReview> = getReviews(doctorUserId, limit.toLong())

    /** L'avis déjà laissé par l'utilisateur connecté sur ce medecin, null s'il n'y en a pas. */
    suspend fun fetchAppointmentDetail(doctorUserId: String): DoctorReview? {
        val uid = auth.currentUser?.uid ?: return null
        return firestore.collection("reviews").document("${doctorUserId}_$uid").get().await()
            .toObject(DoctorReview::class.java)
    }

    /**
     * Enregistre ou remplace l'avis de l'utilisateur connecté ; la somme des notes du medecin
     * retire l'ancienne note quand l'avis est remplacé.
     */
    suspend fun submitReview(rating: Int, doctorUserId: String, comment: String, patientName: String): Result<Unit> = runCatching {
        val uid = auth.currentUser?.uid ?: error("Connexion requise.")
        require(rating in 1..5) { "La note doit être entre 1 et 5." }
        val ref = firestore.collection("reviews").document("${doctorUserId}_$uid")
        val previous = ref.get().await()
        val oldRating = previous.getLong("rating")
        // L'avis et les totaux du medecin sont écrits ensemble ; les totaux sont incrémentés, sans relecture.
        firestore.batch().set(
            ref,
            mapOf(
                "id" to ref.id,
                "doctorUserId" to doctorUserId,
                "patientUid" to uid,
                "patientName" to patientName,
                "rating" to rating,
                "comment" to comment,
                "createdAt" to System.currentTimeMillis(),
            )
        ).set(
            firestore.collection("users").document(doctorUserId),
            mapOf(
                "ratingSum" to FieldValue.increment((rating - (oldRating ?: 0L)).toDouble()),
                "reviewCount" to FieldValue.increment(if (oldRating == null) 1L else 0L),
            ),
            SetOptions.merge()
        ).commit().await()
        Unit
    }
}
