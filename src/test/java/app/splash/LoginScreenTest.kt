/*
 * Composes LoginScreen on its own, with a plain Robolectric Activity as LocalContext and a
 * view-model store from the testing helpers. The signedIn counter records each call to the
 * screen's sign-in callback. Each test drives the form through its click and value-change handlers
 * and waits with settle for a text, a field or that counter. The shared FirebaseAuth instance is
 * signed out before each test, and its f field is put back afterwards.
 */
package app.splash

import android.app.Activity
import android.content.Intent
import android.util.Base64
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.testing.screenViewModels
import app.testing.settle
import app.testing.viewModelOwner
import app.viewmodel.ProfileRepository
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The "login" route's form (HomeContent): the new-password rule, a local phone number, Google sign-in. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private val auth = FirebaseAuth.getInstance()
    private val before = auth.f
    /**
     * Google sign-in starts its intent from this Activity, and the Google test reads that request
     * off it with shadowOf.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var signedIn = 0

    @Before fun signOut() = auth.signOut()

    @After fun restore() { auth.f = before }

    private fun login(): LayoutNode {
        // The owner wraps the first of screenViewModels(), so hiltViewModel inside the composition
        // resolves ProfileRepository from it.
        val owner = viewModelOwner(screenViewModels()(0) as ViewModel)
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides activity) {
                // The first lambda is the sign-in callback; because signedIn counts its calls,
                // asserting 1 shows it fired exactly once.
                LoginScreen({ signedIn++ }, hiltViewModel<ProfileRepository>())
            }
        }
        return composition.root
    }

    @Test
    fun aNewPasswordNeedsEightCharactersACapitalAndADigit() {
        val screen = login()
        screen.clickable("Inscrivez-vous").last().onClick!!()
        settle { screen.fields("Prénom").isNotEmpty() }
        screen.fields("Prénom").first().onValueChange!!("Nadia")
        screen.fields("Nom").last().onValueChange!!("Bensalah")
        screen.fields("E-mail").first().onValueChange!!("nadia.regle@x.local")
        // Six lowercase letters fail the length rule. Eight lowercase letters then pass length but
        // fail the capital-and-digit rule, so the length rule is checked first.
        screen.fields("Mot de passe").first().onValueChange!!("abcdef")
        screen.clickable("Créer un compte").first().onClick!!()
        settle { "Le mot de passe doit contenir au moins 8 caractères" in screen.texts() }
        screen.fields("Mot de passe").first().onValueChange!!("abcdefgh")
        screen.clickable("Créer un compte").first().onClick!!()
        settle { "Le mot de passe doit contenir au moins une majuscule et un chiffre" in screen.texts() }
        assertTrue(screen.dump(), "Le mot de passe doit contenir au moins une majuscule et un chiffre" in screen.texts())
    }

    @Test
    fun aLocalPhoneNumberGetsItsCodeWhichSignsIn() {
        val screen = login()
        screen.clickable("Se connecter avec un code").last().onClick!!()
        settle { screen.fields("Numéro de téléphone").isNotEmpty() }
        // The number is typed in local form with its leading zero, and the log line checked below
        // must show it in international form.
        screen.fields("Numéro de téléphone").first().onValueChange!!("0555123456")
        screen.clickable("Recevoir le code par SMS").last().onClick!!()
        settle { screen.fields("Code de vérification").isNotEmpty() }
        // Exactly one code field appears once the SMS is requested.
        assertEquals(screen.dump(), 1, screen.fields("Code de vérification").size)
        // The code sent to +213555123456 signs in (VerifySmsCodeCoroutine).
        val sent = org.robolectric.shadows.ShadowLog.getLogsForTag("PhoneAuthProvider").last().msg
        assertTrue(sent, sent.startsWith("Code SMS pour +213555123456"))
        // The code is whatever follows the log message's last ": ".
        screen.fields("Code de vérification").first().onValueChange!!(sent.substringAfterLast(": "))
        screen.clickable("Vérifier le code").last().onClick!!()
        settle { signedIn > 0 }
        assertEquals(screen.dump(), 1, signedIn)
    }

    @Test
    fun googleSignInOpensTheApp() {
        val screen = login()
        screen.clickable("Continuer avec Google").last().onClick!!()
        // Google sign-in starts an activity for result. The test takes that request off the shadow
        // Activity and answers it itself.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", request.intent.action)
        // The token's middle section is URL-safe, unpadded Base64 of a JSON object holding only
        // the e-mail. The assertion on currentUser shows sign-in took the account from it.
        val idToken = "e30." + Base64.encodeToString("""{"email":"patient@branerex.local"}""".toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".sig"
        // Delivers RESULT_OK, with the token in the idToken extra, to the launcher registered
        // under the request's code.
        ManagedActivityResultLauncher.dispatchResult(request.requestCode, Activity.RESULT_OK, Intent().putExtra("idToken", idToken))
        settle { signedIn > 0 }
        assertEquals("patient@branerex.local", auth.currentUser?.email)
    }

    @Test
    fun aForgottenPasswordSendsTheResetMail() {
        val screen = login()
        // The reset mail goes to the address typed in the E-mail field, and no password is
        // entered.
        screen.fields("E-mail").first().onValueChange!!("patient@branerex.local")
        screen.clickable("Mot de passe oublié").last().onClick!!()
        settle { "E-mail de réinitialisation envoyé" in screen.texts() }
        assertTrue(screen.dump(), "E-mail de réinitialisation envoyé" in screen.texts())
    }
}
