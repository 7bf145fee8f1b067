package app.ui

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ApplicationComponent
import app.testing.settle
import app.testing.viewModelOwner
import app.model.UserProfile
import app.sync.saveProfile
import app.viewmodel.FamilyViewModel
import com.branerex.BranerexApplication
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.s_2
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "family" route: a patient makes an invitation; a relative types the invitation code a patient gave, joins the link, and sees the patient listed as active. */
@RunWith(RobolectricTestRunner::class)
class FamilyScreenTest {
    @Test
    // Firestore and the signed-in user outlive one test: accounts and a link id no other test uses, and the first account signed in again at the end.
    fun aRelativeJoinsAPatientWithTheInvitationCode() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val component = app.generatedComponent() as ApplicationComponent
        val auth = component.provider3.get() as FirebaseAuth
        val firestore = component.provider2.get() as FirebaseFirestore
        val before = auth.currentUser
        try {
            runBlocking {
                val user = auth.createUserWithEmailAndPassword("khady.famille@branerex.local", "famille-patient").await().user!!
                (component.provider8.get() as app.sync.AuthRepository).saveProfile(user, UserProfile(uid = user.uid, email = user.email!!, nom = "Faye", prenom = "Khady"))
            }
            val owner = viewModelOwner { FamilyViewModel(component.provider24.get() as app.sync.AlertFirestoreSource) }
            fun screen(): androidx.compose.ui.node.LayoutNode {
                val composition = U.p_2()
                composition.setContent {
                    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { s_2.f({}, null, currentComposer, 0) }
                }
                return composition.root
            }
            // The patient's screen makes the invitation and gives its code.
            val patient = screen()
            settle { "Aucun aidant" in patient.texts() }
            patient.clickable("Inviter un aidant").first().onClick!!()
            settle { patient.texts().any { it.startsWith("Code : ") } }
            val code = patient.texts().first { it.startsWith("Code : ") }.removePrefix("Code : ")
            owner.viewModelStore.clear()

            val aidantUid = runBlocking { auth.createUserWithEmailAndPassword("ousmane.famille@branerex.local", "famille-aidant").await().user!!.uid }
            val screen = screen()
            settle { "Aucun patient" in screen.texts() }
            assertTrue(screen.dump(), "Aucun patient" in screen.texts())
            fun join(code: String) {
                screen.clickable("Saisir un code").first().onClick!!()
                settle { screen.fields("Code d'invitation").isNotEmpty() }
                screen.fields("Code d'invitation").first().onValueChange!!(code)
                screen.fields("Nom du patient").first().onValueChange!!("Khady Faye")
                screen.clickable("Valider").last().onClick!!()
            }
            // A wrong code is answered.
            join("code-inconnu")
            settle { screen.texts().any { it.contains("Invitation introuvable") } }
            assertTrue(screen.dump(), screen.texts().any { it.contains("Invitation introuvable") })
            join(code)
            settle { "Actif" in screen.texts() }

            assertTrue(screen.dump(), "Khady Faye" in screen.texts())
            assertTrue(screen.dump(), "Actif" in screen.texts())
            assertTrue(screen.dump(), screen.fields("Code d'invitation").isEmpty())
            val stored = runBlocking { firestore.collection("family_links").document(code).get().await() }
            assertEquals(aidantUid, stored.getString("aidantUid"))
            assertEquals("ACCEPTED", stored.getString("status"))
        } finally {
            auth.f = before
        }
    }
}
