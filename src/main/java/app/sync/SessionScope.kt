package app.sync

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

/**
 * Ce qu'un dépôt lié à la session donne à ses tâches : le compte connecté, Firestore, le dépôt de
 * connexion, un client HTTP créé à la demande et une portée où lancer ses coroutines.
 */
interface SessionScope : CoroutineScope {
    val auth: FirebaseAuth
    val firestore: FirebaseFirestore
    val authRepository: AuthRepository
    val client: Lazy<OkHttpClient>

    companion object {
        /** Type des corps JSON envoyés. */
        val mediaType: MediaType = "application/json; charset=utf-8".toMediaType()
    }
}
