package app.sync

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

/**
 * Accès à l'utilisateur connecté pour les appels aux services distants : son uid et le jeton
 * d'identification à mettre dans l'en-tête Authorization.
 */
class AuthGateway(val auth: FirebaseAuth) {
    fun currentUid(): String? = auth.currentUser?.uid

    /** Jeton d'identification, null sans utilisateur connecté ; forceRefresh en demande un neuf. */
    suspend fun idToken(forceRefresh: Boolean = false): String? =
        auth.currentUser?.getIdToken(forceRefresh)?.await()?.token
}
