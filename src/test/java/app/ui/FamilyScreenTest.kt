package app.ui

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ApplicationComponent
import app.testing.settle
import app.testing.viewModelOwner
import app.viewmodel.FamilyViewModel
import com.branerex.BranerexApplication
import com.google.firebase.Timestamp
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

/** The "family" route: a relative types the invitation code a patient gave, joins the link, and sees the patient listed as active. */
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
            val aidantUid = runBlocking {
                val ownerUid = auth.createUserWithEmailAndPassword("khady.famille@branerex.local", "famille-patient").await().user!!.uid
                firestore.collection("family_links").document("lien-famille-khady-jh").set(
                    mapOf("ownerUid" to ownerUid, "ownerNom" to "Khady Faye", "aidantUid" to "", "status" to "PENDING", "createdAt" to Timestamp(java.util.Date()))
                ).await()
                auth.createUserWithEmailAndPassword("ousmane.famille@branerex.local", "famille-aidant").await().user!!.uid
            }
            val owner = viewModelOwner { FamilyViewModel(component.provider24.get() as app.sync.AlertFirestoreSource) }
            val composition = U.p_2()
            composition.setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { s_2.f({}, null, currentComposer, 0) }
            }
            val screen = composition.root
            settle { "Aucun patient" in screen.texts() }
            assertTrue(screen.dump(), "Aucun patient" in screen.texts())

            screen.clickable("Saisir un code").first().onClick!!()
            settle { screen.fields("Code d'invitation").isNotEmpty() }
            screen.fields("Code d'invitation").first().onValueChange!!("lien-famille-khady-jh")
            screen.fields("Nom du patient").first().onValueChange!!("Khady Faye")
            screen.clickable("Valider").last().onClick!!()
            settle { "Khady Faye" in screen.texts() && "Actif" in screen.texts() }

            assertTrue(screen.dump(), "Khady Faye" in screen.texts())
            assertTrue(screen.dump(), "Actif" in screen.texts())
            assertTrue(screen.dump(), screen.fields("Code d'invitation").isEmpty())
            val stored = runBlocking { firestore.collection("family_links").document("lien-famille-khady-jh").get().await() }
            assertEquals(aidantUid, stored.getString("aidantUid"))
            assertEquals("ACCEPTED", stored.getString("status"))
        } finally {
            auth.f = before
        }
    }
}
