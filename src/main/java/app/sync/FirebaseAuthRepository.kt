package app.sync

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import java.time.LocalDate

/** Quota de requêtes à l'assistant pour la journée. */
data class UsageQuota(val dailyLimit: Int, val used: Int) {
    val limit: Int get() = dailyLimit
    val remainingRequests: Int get() = (dailyLimit - used).coerceAtLeast(0)
}

/**
 * Quota quotidien de l'utilisateur connecté auprès de l'assistant. Le compte du jour est dans
 * Firestore, collection "ai_usage", document nommé par l'uid : {date: "AAAA-MM-JJ", count}. Un
 * autre jour compte pour zéro.
 */
class FirebaseAuthRepository(val auth: FirebaseAuth, val firestore: FirebaseFirestore) {

    suspend fun getUsageQuota(): UsageQuota {
        val uid = auth.currentUser?.uid ?: return UsageQuota(DAILY_LIMIT, DAILY_LIMIT)
        val doc = firestore.collection("ai_usage").document(uid).get().await()
        val used = if (doc.getString("date") == LocalDate.now().toString()) (doc.getLong("count") ?: 0L).toInt() else 0
        return UsageQuota(DAILY_LIMIT, used)
    }

    /** Vrai tant qu'il reste des requêtes aujourd'hui ; sans utilisateur connecté, faux. */
    suspend fun isQuotaAvailable(): Boolean = getUsageQuota().remainingRequests > 0

    companion object {
        const val DAILY_LIMIT = 20
    }
}
