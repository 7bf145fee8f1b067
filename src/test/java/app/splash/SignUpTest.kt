/*
 * Signs up through LoginScreen against a local server. The form is filled, and the code the server
 * mails to the new address is read from its recorded mails and typed into the verification field.
 * The sign-in callback must then fire, with FirebaseAuth signed in to that address.
 * ProfileRepository is built by hand from the application component's providers, so no view-model
 * store is set up.
 */
package app.splash

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import app.di.ApplicationComponent
import app.testing.settle
import app.viewmodel.ProfileRepository
import com.branerex.BranerexApplication
import com.google.firebase.auth.FirebaseAuth
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The "login" route: an account is created through RegisterFlow, and the e-mailed code, typed in VerifyCodeContent, opens it (LoginFlow). */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @Test
    fun anAccountIsCreatedAndItsEmailedCodeVerified() {
        val server = LocalServer.start()
        val auth = FirebaseAuth.getInstance()
        // Server and auth state are set up in the test, and the finally block stops the server and
        // puts auth.f back even when an assertion fails.
        val before = auth.f
        auth.signOut()
        try {
            val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
            val component = (activity.application as BranerexApplication).generatedComponent() as ApplicationComponent
            val viewModel = ProfileRepository(component.provider8.get() as sync.AuthRepository, component.provider7.get() as app.sync.BackupRepository)
            var signedIn = false
            val composition = U.p_2()
            composition.setContent { CompositionLocalProvider(LocalContext provides activity) { LoginScreen({ signedIn = true }, viewModel) } }
            val screen = composition.root
            screen.clickable("Inscrivez-vous").last().onClick!!()
            settle { screen.fields("Prénom").isNotEmpty() }
            assertTrue(screen.dump(), "Déjà un compte ? Connectez-vous" in screen.texts())
            screen.fields("Prénom").first().onValueChange!!("Awa")
            screen.fields("Nom").last().onValueChange!!("Diallo")
            screen.fields("E-mail").first().onValueChange!!("inscription@branerex.local")
            // "Secret22" has eight characters, a capital and a digit, so it passes both password
            // rules that LoginScreenTest checks.
            screen.fields("Mot de passe").first().onValueChange!!("Secret22")
            screen.clickable("Créer un compte").first().onClick!!()
            // VerifyCodeContent: the code's field (placeholder 000000), « Verifier » once it holds six characters.
            settle { screen.fields("000000").isNotEmpty() }
            // The code is the first six-digit run in the last mail sent to this address; !! fails
            // the test if none holds one.
            val code = Regex("""\d{6}""").find(server.mails.last { it.to == "inscription@branerex.local" }.body)!!.value
            screen.fields("000000").first().onValueChange!!(code)
            screen.clickable("Verifier").last().onClick!!()
            settle { signedIn }
            assertTrue(screen.dump(), signedIn)
            assertEquals("inscription@branerex.local", auth.currentUser?.email)
        } finally {
            server.stop()
            auth.f = before
        }
    }
}
