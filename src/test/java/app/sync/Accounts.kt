package app.sync

import app.model.UserProfile
import app.model.UserRole
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Another user signed in on this device, with the Firestore of the process: the Auth stand-in's
 * constructor is not public. Each call makes a new account, since the stand-ins keep earlier tests' data.
 */
internal fun account(name: String): AuthRepository {
    val c = FirebaseAuth::class.java.getDeclaredConstructor()
    c.isAccessible = true
    val email = "$name${System.nanoTime()}@x.local"
    val auth = c.newInstance().also { it.f = N4.g_2(email, email) }
    return AuthRepository(auth, FirebaseFirestore.getInstance())
}

/** The account's profile, saved as the app saves it. */
internal suspend fun AuthRepository.withProfile(prenom: String, nom: String, role: UserRole = UserRole.PATIENT): AuthRepository {
    val user = auth.currentUser!!
    saveProfile(user, UserProfile(uid = user.uid, email = user.email!!, nom = nom, prenom = prenom, role = role))
    return this
}
