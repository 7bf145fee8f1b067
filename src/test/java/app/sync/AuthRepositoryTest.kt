/*
 * Calls AuthRepository directly on the shared FirebaseAuth and Firestore, with a LocalServer per
 * test that records mails and serves verification codes. The tests cover e-mail code registration,
 * then password, phone-code and Google sign-in, then profile saving. Several read a code from the
 * server's mails or from the PhoneAuthProvider log, and try a wrong one from otherCode first.
 * After each test the server stops, and auth.f gets back the value read at construction.
 */
package app.sync

import android.util.Base64
import app.auth.PhoneVerificationCallbacks
import app.model.UserProfile
import app.model.UserRole
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit

/** Each way the app signs in, through AuthRepository as CoreServiceProvider builds it. */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val auth = FirebaseAuth.getInstance()
    /**
     * repo shares auth, so a sign-in or sign-out through either one is seen by the other.
     */
    private val repo = AuthRepository(auth, FirebaseFirestore.getInstance())
    private lateinit var server: LocalServer

    // The app's signed-in user, given back after each test.
    private val signedIn = auth.f

    @Before
    fun start() {
        server = LocalServer.start()
    }

    @After
    fun stop() {
        server.stop()
        auth.f = signedIn
    }

    /**
     * nanoTime keeps each address new, so no test registers an address already used.
     */
    private fun email() = "u${System.nanoTime()}@x.local"

    /**
     * Returns a six-digit code sure to differ from code: "000000" gives "111111", and any other
     * code gives "000000".
     */
    private fun otherCode(code: String) = if (code == "000000") "111111" else "000000"

    /** An account with a password, signed out. */
    private suspend fun signedOutAccount(): String =
        email().also { auth.createUserWithEmailAndPassword(it, "secret1").await(); auth.signOut() }

    @Test
    fun emailCodeConfirmsARegistration() = runBlocking {
        val email = email()
        // register returns CodeSent with the address once the code is mailed. login then takes
        // that code alone: a wrong code fails with "Code incorrect", and the right code still
        // succeeds after it.
        assertEquals(CodeSent(email), repo.register(email, "secret1", "Diallo", "Awa", UserRole.PATIENT).getOrThrow())
        val code = Regex("""\d{6}""").find(server.mails.last { it.to == email }.body)!!.value
        assertEquals("Code incorrect", repo.login(otherCode(code)).exceptionOrNull()?.message)
        assertTrue(repo.login(code).isSuccess)
        // Success also sets emailVerified to true on the users document under the new uid.
        val user = repo.firestore.collection("users").document(repo.currentUid!!).get().await()
        assertEquals(true, user.get("emailVerified"))
        // displayName joins prenom then nom, giving "Awa Diallo" from nom "Diallo" and prenom
        // "Awa".
        assertEquals("Awa Diallo", repo.getCurrentProfile()!!.displayName)
    }

    @Test
    fun registrationWhoseCodeWasNotSentCanBeMadeAgain() = runBlocking {
        val email = email()
        System.setProperty("branerex.api.url", "http://127.0.0.1:9")
        // The code server unreachable, then back (stop() clears its address).
        try { assertTrue(repo.register(email, "secret1", "Diallo", "Awa", UserRole.PATIENT).isFailure) }
        finally { System.setProperty("branerex.api.url", server.url) }
        // The same address registers once the server is back, so the failed attempt left nothing
        // that blocks it.
        assertEquals(CodeSent(email), repo.register(email, "secret1", "Diallo", "Awa", UserRole.PATIENT).getOrThrow())
    }

    @Test
    fun passwordSignInAndSignOut() = runBlocking {
        val email = signedOutAccount()
        // A wrong password throws instead of returning a failure, hence runCatching, and leaves no
        // one signed in.
        assertTrue(runCatching { repo.signInWithEmail(email, "wrong1") }.isFailure)
        assertFalse(repo.isLoggedIn())
        assertEquals(email, repo.signInWithEmail(email, "secret1").user!!.email)
        assertTrue(repo.isLoggedIn())
        repo.auth.signOut()
        // After signing out, both the user id and the profile read as null.
        assertNull(repo.currentUserId())
        assertNull(repo.getCurrentProfile())
    }

    @Test
    fun phoneCodeSignIn() = runBlocking {
        auth.signOut()
        var verificationId: String? = null
        // The callbacks as the login screen gives them: completed, failed, the repository, code sent.
        val callbacks = PhoneVerificationCallbacks({}, { throw it }, repo, { verificationId = it; Unit })
        // Starting verification hands the callbacks a verification id, captured above, and a
        // resend token, which the repository keeps.
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(repo.auth).setPhoneNumber("+213551234567")
            .setTimeout(60L, TimeUnit.SECONDS).setCallbacks(callbacks).build())
        assertNotNull(repo.phoneResendToken)
        // The last six characters of the latest PhoneAuthProvider log message are the code.
        val code = ShadowLog.getLogsForTag("PhoneAuthProvider").last().msg.takeLast(6)
        // A wrong code fails and leaves no one signed in, and the right one then signs in with the
        // same verification id.
        assertTrue(repo.verifyRecaptcha(PhoneAuthProvider.getCredential(verificationId!!, otherCode(code))).isFailure)
        assertFalse(repo.isLoggedIn())
        val user = repo.verifyRecaptcha(PhoneAuthProvider.getCredential(verificationId!!, code)).getOrThrow()
        assertEquals(user.uid, repo.currentUserId())
    }

    @Test
    fun googleSignInMakesAPatientProfileOnlyTheFirstTime() = runBlocking {
        // A token of the same shape as in LoginScreenTest: Base64 of a JSON object that carries
        // only the e-mail.
        fun idToken(email: String) = "e30." + Base64.encodeToString("""{"email":"$email"}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".sig"
        val email = signedOutAccount()
        // A token for a fresh address with no account fails, so only an existing account is opened
        // here.
        assertTrue(repo.signInWithGoogle(idToken(email())).isFailure)
        val user = repo.signInWithGoogle(idToken(email)).getOrThrow()
        // The first Google sign-in makes a profile holding only uid and e-mail. createdAt is
        // copied from the loaded profile because it is set when the profile is made.
        assertEquals(UserProfile(uid = user.uid, email = email, createdAt = repo.getCurrentProfile()!!.createdAt), repo.getCurrentProfile())
        // The role is saved as MEDECIN. Since isMedecin is true after the next sign-in, that
        // sign-in kept the saved profile instead of making a new patient one.
        repo.saveProfile(user, repo.getCurrentProfile()!!.copy(role = UserRole.MEDECIN))
        auth.signOut()
        repo.signInWithGoogle(idToken(email)).getOrThrow()
        assertTrue(repo.isMedecin.first())
    }

    @Test
    fun profileIsSavedAndLoaded() = runBlocking {
        auth.createUserWithEmailAndPassword(email(), "secret1").await()
        val user = auth.currentUser!!
        val profile = UserProfile(
            uid = user.uid, email = user.email!!, nom = "Ba", prenom = "Ali", role = UserRole.MEDECIN, telephone = "0551",
            poids = 80.5, taille = 178.0, specialite = "Diabétologie", anneesExperience = 12, ratingSum = 9.0, reviewCount = 2,
            latitude = 35.7, longitude = -0.6, ville = "Oran",
        )
        repo.saveProfile(user, profile)
        assertEquals(profile, repo.getCurrentProfile())
        // Saving again replaces the profile: a field left blank is gone.
        repo.saveProfile(user, profile.copy(specialite = " ", poids = null))
        // A specialite of one space reads back as "", and poids stays null.
        assertEquals(profile.copy(specialite = "", poids = null), repo.getCurrentProfile())
        assertEquals(UserRole.MEDECIN, repo.getUserRole())
    }
}
