package app.screens

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ApplicationComponent
import app.testing.settle
import app.testing.viewModelOwner
import app.viewmodel.MessagerieViewModel
import com.branerex.BranerexApplication
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "messagerie" route: the signed-in user's conversations are listed, and a tapped one is opened by its id. */
@RunWith(RobolectricTestRunner::class)
class MessagingScreenTest {
    @Test
    fun aConversationIsListedAndOpened() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val component = app.generatedComponent() as ApplicationComponent
        val auth = component.provider8.get() as sync.AuthRepository
        val uid = auth.currentUserId()!!
        runBlocking {
            FirebaseFirestore.getInstance().collection("conversations").document("${uid}_messagerie-test-medecin").set(
                mapOf(
                    "patientId" to uid, "medecinId" to "messagerie-test-medecin",
                    "patientNom" to "Binta Messagerie", "medecinNom" to "Dr Sow Messagerie",
                    "dernierMessage" to "Votre bilan de glycémie est arrivé", "dernierMessageAt" to Timestamp(Date()),
                    "nonLusPatient" to 1, "nonLusMedecin" to 2,
                )
            ).await()
        }
        val owner = viewModelOwner { MessagerieViewModel(component.provider18.get() as app.sync.ChatRepository2, auth) }
        var opened: Any? = null
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                ConsultationsScreen({}, { id: Any? -> opened = id }, null, currentComposer, 0)
            }
        }
        val screen = composition.root
        settle { "Votre bilan de glycémie est arrivé" in screen.texts() }
        assertTrue(screen.dump(), "Votre bilan de glycémie est arrivé" in screen.texts())

        screen.clickable("Votre bilan de glycémie est arrivé").first().onClick!!()
        assertEquals("${uid}_messagerie-test-medecin", opened)
    }
}
