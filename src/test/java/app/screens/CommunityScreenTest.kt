/*
 * Drives the community screen with a view model built from the application's injected components.
 * It posts a message through the text field and send button, then checks the feed, the emptied
 * field, the member count and the stored Firestore document. It then forces an error into the view
 * model state and checks that dismissing the snackbar clears it from both the screen and the
 * state.
 */
package app.screens

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ApplicationComponent
import app.testing.settle
import app.testing.viewModelOwner
import app.viewmodel.CommunityViewModel
import com.branerex.BranerexApplication
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "community" route: a typed message is posted to the shared feed, listed, and the field empties; every account counts as a member; an error shows once. */
@RunWith(RobolectricTestRunner::class)
class CommunityScreenTest {
    @Test
    fun aPostReachesTheFeed() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val component = app.generatedComponent() as ApplicationComponent
        // A doctor and a patient: both are members.
        val users = FirebaseFirestore.getInstance().collection("users")
        // Counts every users document after writing two of different roles, so the expected label
        // follows whatever the shared database already holds: two documents added to five existing
        // ones give "7 membres".
        val members = runBlocking {
            users.document("communaute-medecin").set(mapOf("role" to "MEDECIN")).await()
            users.document("communaute-patient").set(mapOf("role" to "PATIENT")).await()
            users.get().await().size()
        }
        val viewModel = CommunityViewModel(
            component.provider8.get() as sync.AuthRepository, component.provider16.get() as app.sync.FirestoreDataSource,
            component.provider17.get() as app.notify.NotificationClient
        )
        val owner = viewModelOwner { viewModel }
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { AddPatientScreen({}, null, currentComposer, 0) }
        }
        val screen = composition.root
        // Typing and tapping happen only once the send button is present in the tree.
        settle { screen.clickable("Envoyer").isNotEmpty() }
        screen.fields("Votre message").first().onValueChange!!("Quelqu'un a essayé la marche après les repas ?")
        screen.clickable("Envoyer").last().onClick!!()
        // The assertions below check the same two conditions, with the tree dump as the failure
        // message, so a failure shows what was on screen.
        settle { "Quelqu'un a essayé la marche après les repas ?" in screen.texts() && screen.fields("Votre message").first().value == "" }

        assertTrue(screen.dump(), "Quelqu'un a essayé la marche après les repas ?" in screen.texts())
        assertEquals("", screen.fields("Votre message").first().value)
        assertTrue(screen.dump(), "$members membres" in screen.texts())
        val stored = runBlocking { FirebaseFirestore.getInstance().collection("community_messages").get().await() }
        assertTrue(stored.documents.any { it.getString("content") == "Quelqu'un a essayé la marche après les repas ?" })

        // A post's error shows once in the snackbar (UpdateFieldStateJob), then leaves the state.
        viewModel._uiState.update { it.copy(error = "Erreur: réseau indisponible") }
        settle { "Erreur: réseau indisponible" in screen.texts() }
        // Calls the dismiss handler of the first node whose kind is Snackbar; the state's error
        // must then become null.
        screen.all().first { it.kind == "Snackbar" }.onDismiss!!()
        settle { viewModel.uiState.value.error == null }
        assertTrue(screen.dump(), "Erreur: réseau indisponible" !in screen.texts() && viewModel.uiState.value.error == null)
    }
}
