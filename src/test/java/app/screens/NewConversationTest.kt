/*
 * Gives the signed-in user a profile and creates a separate doctor account. It then drives the
 * conversations list through its new-conversation button and the doctor's name. The open callback
 * must receive an id made of the signed-in user's uid and the doctor's uid joined by an
 * underscore: uids abc and xyz give "abc_xyz".
 */
package app.screens

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ApplicationComponent
import app.model.UserRole
import app.sync.account
import app.sync.withProfile
import app.testing.settle
import app.testing.viewModelOwner
import app.viewmodel.MessagerieViewModel
import com.branerex.BranerexApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** "Nouvelle conversation": a doctor tapped makes the conversation and opens it by its id. */
@RunWith(RobolectricTestRunner::class)
class NewConversationTest {
    @Test
    fun aDoctorTappedOpensTheConversation() {
        val component = (RuntimeEnvironment.getApplication() as BranerexApplication).generatedComponent() as ApplicationComponent
        val auth = component.provider8.get() as sync.AuthRepository
        val medecin = runBlocking {
            auth.withProfile("Awa", "Conversation")
            // Only the doctor account's uid is kept; it is the second half of the expected
            // conversation id.
            account("dr").withProfile("Moussa", "Nouvelle", UserRole.MEDECIN).auth.currentUser!!.uid
        }
        val owner = viewModelOwner(
            MessagerieViewModel(component.provider18.get() as app.sync.ChatRepository2, auth),
            app.viewmodel.PreferencesViewModel(component.provider0.get() as app.sync.SettingsStore),
        )
        // Stays null until the open callback fires with the conversation id.
        var opened: Any? = null
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides RuntimeEnvironment.getApplication()) {
                ConsultationsScreen({}, { id: Any? -> opened = id }, null, currentComposer, 0)
            }
        }
        val screen = composition.root
        settle { screen.clickable("Nouvelle conversation").isNotEmpty() }
        screen.clickable("Nouvelle conversation").first().onClick!!()
        // The doctor appears as a clickable row under the full name only after the
        // new-conversation button has been tapped.
        settle { screen.clickable("Moussa Nouvelle").isNotEmpty() }
        screen.clickable("Moussa Nouvelle").first().onClick!!()
        settle { opened != null }

        assertEquals("${auth.currentUserId()}_$medecin", opened)
    }
}
