package app.sync

import com.branerex.data.entity.JournalEntity
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import app.viewmodel.Meal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await

/**
 * Synchronise le journal du patient connecté avec « users/{uid}/journal », un document par jour
 * (date ISO) : seules les entrées modifiées depuis la dernière synchronisation sont envoyées.
 */
class JournalSyncSource(
    val firestore: FirebaseFirestore,
    private val authRepository: AuthRepository
) {
    /** Le compte connecté, dont l'uid désigne les collections de l'utilisateur. */
    val account: AuthRepository get() = authRepository

    private fun journal(uid: String) = firestore.collection("users").document(uid).collection("journal")

    /**
     * Envoie les entrées de [entries] modifiées après [lastSync] sous le compte [uid] (le compte
     * connecté si null). Retourne le nombre d'entrées envoyées.
     */
    @JvmName("syncJournal")
    suspend fun syncJournal(uid: String?, entries: List<JournalEntity>, lastSync: Long?): Result<Int> = runCatching {
        val owner = uid ?: authRepository.currentUid() ?: error("Non connecte")
        val delta = entries.filter { it.lastModified > (lastSync ?: 0L) }
        for (chunk in delta.chunked(400)) {
            val batch = firestore.batch()
            for (entry in chunk) {
                batch.set(journal(owner).document(entry.date.toString()), mapOf(
                    "date" to entry.date.toString(),
                    "humeur" to entry.humeur.name,
                    "niveauStress" to entry.niveauStress.name,
                    "qualiteSommeil" to entry.qualiteSommeil.name,
                    "heuresSommeil" to entry.heuresSommeil,
                    "activitePhysique" to entry.activitePhysique,
                    "minutesActivite" to entry.minutesActivite,
                    "pas" to entry.pas,
                    "notes" to entry.notes,
                    "glycemieCorrelation" to entry.glycemieCorrelation,
                    "lastModified" to entry.lastModified
                ), SetOptions.merge())
            }
            batch.commit().await()
        }
        delta.size
    }

    /** Une page de [PAGE_SIZE] jours du journal distant, les plus récents d'abord, à partir de la page [step]. */
    suspend fun syncStep(step: Int): List<Map<String, Any?>> {
        val uid = authRepository.currentUid() ?: return emptyList()
        return journal(uid).orderBy("date", Query.Direction.DESCENDING).limit(((step + 1) * PAGE_SIZE).toLong())
            .get().await().documents.drop(step * PAGE_SIZE).mapNotNull { it.data }
    }

    /**
     * Les repas enregistrés du compte connecté, en direct : les 50 derniers que suit MealsListener
     * (users/{uid}/repas), du plus récent au plus ancien ; une erreur du listener termine le flux avec elle.
     */
    fun observeAll(): Flow<List<Meal>> = MealsListener(this)().map { meals -> meals.map { it.toMeal() } }

    companion object {
        const val PAGE_SIZE = 50
    }
}
