package app.sync

import com.google.firebase.auth.AuthResult
import kotlinx.coroutines.tasks.await

/** Connexion avec email + mot de passe. */
suspend fun AuthRepository.signInWithEmail(email: String, password: String): AuthResult =
    firebaseAuth.signInWithEmailAndPassword(email, password).await()
