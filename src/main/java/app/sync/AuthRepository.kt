package app.sync

import app.model.Medecin
import app.model.UserProfile
import app.model.UserRole
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Type des corps JSON envoyés au serveur de l'application. */
val MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

/**
 * Adresse du serveur de l'application (codes par email). La propriété système branerex.api.url la
 * remplace, par exemple par un serveur de cette machine.
 */
val API_BASE_URL: String get() = System.getProperty("branerex.api.url", "https://api.example").trimEnd('/')

/** Issue d'une inscription : un code a été envoyé par email, ou le compte est déjà connecté. */
sealed interface AuthOutcome

/** Un code de vérification a été envoyé à cette adresse. */
data class CodeSent(val email: String) : AuthOutcome

/** L'utilisateur est connecté sous cet uid. */
data class Authenticated(val uid: String) : AuthOutcome

/**
 * Connexion et profil de l'utilisateur : Firebase Auth pour le compte, Firestore (collection
 * "users", document nommé par l'uid) pour le profil, et le serveur de l'application pour les codes
 * envoyés par email.
 */
class AuthRepository(val firebaseAuth: FirebaseAuth, val firestore: FirebaseFirestore) {
    val auth: FirebaseAuth get() = firebaseAuth

    /** Créé à la première requête, puis partagé. */
    val client = lazy { OkHttpClient() }

    /** Jeton de renvoi du dernier code SMS, gardé par PhoneVerificationCallbacks. */
    @Volatile
    var phoneResendToken: PhoneAuthProvider.ForceResendingToken? = null

    val currentMedecin: Medecin? get() = firebaseAuth.currentUser
    val medecin: Medecin? get() = currentMedecin

    /** Vrai quand le profil de l'utilisateur connecté est celui d'un medecin. */
    val isMedecin: Flow<Boolean> = flow { emit(getUserRole() == UserRole.MEDECIN) }

    fun isLoggedIn(): Boolean = firebaseAuth.currentUser != null

    fun currentUserId(): String? = firebaseAuth.currentUser?.uid

    fun getCurrentUserId(): String? = currentUserId()

    fun currentUid(): String? = currentUserId()

    val currentUid: String? get() = currentUserId()

    fun getUid(): String? = currentUserId()

    suspend fun fetchCurrentUserId(): Result<String> =
        currentUserId()?.let { Result.success(it) } ?: Result.failure(IllegalStateException("Connexion requise."))

    /** Jeton d'identification de l'utilisateur connecté, null sans utilisateur. */
    suspend fun idToken(): String? = firebaseAuth.currentUser?.getIdToken(false)?.await()?.token

    /** Message d'une réponse d'erreur du serveur : son champ "error" ou "message", sinon le code HTTP. */
    fun errorMessage(body: String?, code: Int): String {
        val message = runCatching { JSONObject(body ?: "").let { it.optString("error").ifBlank { it.optString("message") } } }
            .getOrNull()
        return if (message.isNullOrBlank()) "Erreur serveur ($code)" else message
    }

    /** Profil stocké sous cet uid, null quand il n'existe pas. */
    suspend fun getUserProfileOrNull(uid: String): UserProfile? =
        UserProfile.fromDocument(UserDocumentFetch(this, uid).fetch())

    /** Profil de l'utilisateur connecté, null sans utilisateur ou sans profil. */
    suspend fun getCurrentProfile(): UserProfile? = currentUserId()?.let { getUserProfileOrNull(it) }

    suspend fun currentProfile(): UserProfile? = getCurrentProfile()

    suspend fun getCurrentUserProfile(): UserProfile? = getCurrentProfile()

    suspend fun fetchUserProfile(): UserProfile? = getCurrentProfile()

    suspend fun userProfile(): UserProfile? = getCurrentProfile()

    suspend fun getUserProfile(): UserProfile? = getCurrentProfile()

    suspend fun getCurrentUser(): UserProfile? = getCurrentProfile()

    suspend fun getSession(): UserProfile? = getCurrentProfile()

    suspend fun getUserRole(): UserRole? = getCurrentProfile()?.role

    /** Les comptes medecins. */
    suspend fun getMedecins(): List<UserProfile> =
        firestore.collection("users").whereEqualTo("role", UserRole.MEDECIN.name).get().await()
            .documents.mapNotNull { UserProfile.fromDocument(it) }

    /** Les patients qui partagent leurs données avec l'utilisateur connecté. */
    suspend fun getPatientsFromCloud(): Result<List<UserProfile>> = runCatching {
        val uid = currentUserId() ?: error("Connexion requise.")
        firestore.collection("data_sharing").whereEqualTo("medecinUid", uid).whereEqualTo("isActive", true)
            .get().await().documents
            .mapNotNull { it.getString("patientUid") }.distinct()
            .mapNotNull { getUserProfileOrNull(it) }
    }

    /** Note l'heure de la dernière activité dans le profil. */
    suspend fun sendHeartbeat() {
        val uid = currentUserId() ?: return
        runCatching {
            firestore.collection("users").document(uid)
                .set(mapOf("lastSeen" to System.currentTimeMillis()), SetOptions.merge()).await()
        }
    }

    /**
     * Crée le compte et son profil, puis fait envoyer un code à 6 chiffres à l'adresse : le compte
     * est confirmé par login(code).
     */
    suspend fun register(email: String, password: String, nom: String, prenom: String, role: UserRole): Result<AuthOutcome> =
        runCatching {
            val user = firebaseAuth.createUserWithEmailAndPassword(email, password).await().user
                ?: error("Inscription impossible.")
            val profile = UserProfile(uid = user.uid, email = email, nom = nom, prenom = prenom, role = role)
            saveProfile(user, profile)
            sendEmailOtp().onFailure { e ->
                runCatching { firestore.collection("users").document(user.uid).delete().await() }
                runCatching { user.delete().await() }
                throw e
            }
            CodeSent(email)
        }

    /** Vérifie le code reçu par email auprès du serveur ; le profil est alors marqué vérifié. */
    suspend fun login(code: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val uid = currentUserId() ?: return@withContext Result.failure(Exception("Connexion requise."))
            val token = idToken() ?: return@withContext Result.failure(Exception("Connexion requise."))
            val request = Request.Builder()
                .url("$API_BASE_URL/api/verify-email-otp")
                .addHeader("Authorization", "Bearer $token")
                .post(JSONObject().put("code", code.trim()).toString().toRequestBody(MEDIA_TYPE))
                .build()
            client.value.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    return@withContext Result.failure(Exception(errorMessage(response.body?.string(), response.code)))
                }
            }
            firestore.collection("users").document(uid)
                .set(mapOf("emailVerified" to true), SetOptions.merge()).await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(Exception("Erreur reseau : ${e.message ?: "inconnue"}"))
        }
    }

    /** Connexion par e-mail et mot de passe (credentialSubmitCoroutine). */
    suspend fun login(email: String, password: String): AuthResult = signInWithEmail(email, password)

    /** Connexion avec un identifiant (code SMS ou compte Google). */
    @JvmName("signIn")
    suspend fun signIn(credential: AuthCredential): Result<FirebaseUser> = runCatching {
        firebaseAuth.signInWithCredential(credential).await().user ?: error("Connexion impossible.")
    }

    /** Connexion avec le code SMS vérifié. */
    suspend fun verifyRecaptcha(credential: M4.s_2): Result<FirebaseUser> = signIn(credential)

    /** Connexion avec le jeton d'un compte Google ; un premier passage crée le profil patient. */
    suspend fun signInWithGoogle(idToken: String): Result<FirebaseUser> =
        signIn(GoogleAuthProvider.getCredential(idToken, null)).mapCatching { user ->
            if (getUserProfileOrNull(user.uid) == null) {
                val nom = user.displayName.orEmpty()
                saveProfile(user, UserProfile(uid = user.uid, email = user.email.orEmpty(), nom = nom))
            }
            user
        }
}
