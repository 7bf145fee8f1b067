package auth

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** L'état de connexion que suit MainActivity : [user] est le compte connecté, null sans compte. */
data class AuthState(val user: FirebaseUser?)

/** Les états de connexion de [auth] : l'actuel, puis un à chaque connexion et déconnexion. */
fun authStates(auth: FirebaseAuth): Flow<AuthState> = callbackFlow {
    val listener = FirebaseAuth.AuthStateListener { trySend(AuthState(it.currentUser)) }
    auth.addAuthStateListener(listener)
    awaitClose { auth.removeAuthStateListener(listener) }
}
