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

/** The "family" route: a patient invites a relative by the e-mail of their account (InviteFormContent), a second one refused; the relative accepts the invitation and the patient's card names them. */
@RunWith(RobolectricTestRunner::class)
class FamilyScreenTest {
    @Test
    // Firestore and the signed-in user outlive one test: accounts no other test uses, and the first account signed in again at the end.
    fun aPatientInvitesARelativeByEmailWhoAcceptsAndIsNamed() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val component = app.generatedComponent() as ApplicationComponent
        val auth = component.provider3.get() as FirebaseAuth
        val firestore = component.provider2.get() as FirebaseFirestore
        val authRepository = component.provider8.get() as app.sync.AuthRepository
        val before = auth.currentUser
        try {
            fun account(email: String, password: String, prenom: String, nom: String) = runBlocking {
                val user = auth.createUserWithEmailAndPassword(email, password).await().user!!
                authRepository.saveProfile(user, UserProfile(uid = user.uid, email = email, nom = nom, prenom = prenom))
                user.uid
            }
            val aidantUid = account("ousmane.famille@branerex.local", "famille-aidant", "Ousmane", "Ndiaye")
            account("awa.famille@branerex.local", "famille-aidant2", "Awa", "Sarr")
            account("khady.famille@branerex.local", "famille-patient", "Khady", "Faye")
            fun screen(): androidx.compose.ui.node.LayoutNode {
                val owner = viewModelOwner { FamilyViewModel(component.provider24.get() as app.sync.AlertFirestoreSource) }
                val composition = U.p_2()
                composition.setContent {
                    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { s_2.f({}, null, currentComposer, 0) }
                }
                return composition.root
            }
            // The patient invites by e-mail; an address with no account is answered.
            val patient = screen()
            // The list's header card and empty texts are the StyleKeys3 items.
            settle { patient.texts().any { it.startsWith("Aucun aidant invite") } }
            assertTrue(patient.dump(), patient.texts().any { it.startsWith("Aucun aidant invite") } && patient.texts().any { it.startsWith("Tes aidants verront tes glycemies en lecture seule") })
            fun invite(email: String) {
                patient.clickable("Inviter un proche").first().onClick!!()
                settle { patient.fields("Email de l'aidant").isNotEmpty() }
                patient.fields("Email de l'aidant").first().onValueChange!!(email)
                patient.clickable("Inviter").last().onClick!!()
            }
            invite("personne@branerex.local")
            settle { patient.texts().any { it.contains("Aucun compte pour personne@branerex.local") } }
            assertTrue(patient.dump(), patient.texts().any { it.contains("Aucun compte pour personne@branerex.local") })
            invite("ousmane.famille@branerex.local")
            settle { "Ousmane Ndiaye" in patient.texts() }
            // Free version: one relative; a second invitation, the first pending, is refused.
            invite("awa.famille@branerex.local")
            settle { patient.texts().any { it.contains("Version gratuite : 1 aidant maximum") } }
            assertTrue(patient.dump(), "Awa Sarr" !in patient.texts())

            // The relative accepts the invitation among the patients they help.
            runBlocking { auth.signInWithEmailAndPassword("ousmane.famille@branerex.local", "famille-aidant").await() }
            val aidant = screen()
            settle { aidant.clickable("Accepter").isNotEmpty() }
            assertTrue(aidant.dump(), "Khady Faye" in aidant.texts())
            aidant.clickable("Accepter").first().onClick!!()
            // The card's Accepter is UidActionLambda 0: AcceptInvitation with the link's id as its code.
            settle { "Tu suis ses donnees" in aidant.texts() && "Invitation acceptee" in aidant.texts() }
            assertTrue(aidant.dump(), "Tu suis ses donnees" in aidant.texts() && "Invitation acceptee" in aidant.texts())
            val stored = runBlocking { firestore.collection("family_links").whereEqualTo("aidantUid", aidantUid).get().await() }.documents.single()
            assertEquals(listOf("ACCEPTED", "Ousmane Ndiaye", "Khady Faye"), listOf(stored.getString("status"), stored.getString("aidantNom"), stored.getString("ownerNom")))
        } finally {
            auth.f = before
        }
    }
}
