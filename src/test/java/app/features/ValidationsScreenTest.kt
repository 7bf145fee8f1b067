/*
 * Plays a full validation round between two users who share one Firebase Auth. A patient asks the
 * chatbot a question and sends its answer to a chosen doctor. The doctor signs in and validates it
 * with a comment on the validations screen. The patient signs in again and sees that comment with
 * the Validée status. A second test deletes a pending validation behind the screen's back, so the
 * reply fails, and checks that the error appears once and is then cleared from the view model.
 */
package app.features

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ApplicationComponent
import app.screens.PatientRecordScreen
import app.sync.AuthRepository
import app.sync.DoctorRepository
import app.sync.PatientSync
import app.testing.settle
import app.testing.screenViewModels
import app.testing.viewModelOwner
import app.viewmodel.ChatbotViewModel
import app.viewmodel.PreferencesViewModel
import app.viewmodel.ValidationViewModel
import com.branerex.BranerexApplication
import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A patient sends the assistant's answer to their doctor from the chatbot; the doctor validates it on the "validations" route; the patient sees the reply there. */
@RunWith(RobolectricTestRunner::class)
class ValidationsScreenTest {
    @Test
    // Firestore and the signed-in user outlive one test: accounts no other test uses, and the first account signed in again at the end.
    fun aPatientsAnswerIsValidatedByTheDoctor() {
        // LocalServer starts before any screen is composed and is stopped in finally, so a failing
        // assertion does not leave it running.
        val server = LocalServer.start()
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val component = app.generatedComponent() as ApplicationComponent
        val auth = component.provider3.get() as FirebaseAuth
        val firestore = component.provider2.get() as FirebaseFirestore
        val doctors = component.provider14.get() as DoctorRepository
        val authRepository = component.provider8.get() as AuthRepository
        val before = auth.currentUser
        // Both accounts share one password, so signing in needs only the e-mail.
        fun signIn(email: String) = runBlocking { auth.signInWithEmailAndPassword(email, "Validation12").await() }
        // Each call builds a new ValidationViewModel and a new composition, so the screen loads
        // data for whoever is signed in at that moment instead of reusing the previous user's view
        // model.
        fun validations(): androidx.compose.ui.node.LayoutNode {
            val owner = viewModelOwner { ValidationViewModel(doctors, authRepository) }
            val composition = U.p_2()
            composition.setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { PrivacyScreen({}, null, currentComposer, 0) } }
            return composition.root
        }
        try {
            runBlocking {
                // Each account is signed in when it is created, so after the loop the patient,
                // created last, is the current user for the chatbot part. The users documents give
                // each account its role and the prenom and nom that the doctor's entry is matched
                // by later.
                for ((email, prenom, role) in listOf(Triple("dr.sy.validations@branerex.local", "Ibrahima", "MEDECIN"), Triple("aminata.validations@branerex.local", "Aminata", "PATIENT"))) {
                    val uid = auth.createUserWithEmailAndPassword(email, "Validation12").await().user!!.uid
                    firestore.collection("users").document(uid).set(mapOf("uid" to uid, "email" to email, "prenom" to prenom, "nom" to "Sy", "role" to role)).await()
                }
                // The patient's own record: the one carrying the account's e-mail.
                (component.provider11.get() as PatientSync).patientDao.insertPatient(
                    PatientEntity(nom = "Sy", prenom = "Aminata", dateNaissance = LocalDate.of(1985, 3, 2), sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_1, email = "aminata.validations@branerex.local")
                )
            }
            // The chatbot view model is built by hand from the graph's providers, in the order its
            // constructor takes them.
            val chatbot = ChatbotViewModel(
                SavedStateHandle(), component.provider10.get() as app.sync.AnalysisRepository, component.provider11.get() as PatientSync,
                component.provider12.get() as app.sync.GlucoseRepository, component.provider8.get() as sync.AuthRepository,
                component.provider13.get() as app.sync.FirebaseAuthRepository, doctors, component.provider15.get() as app.sync.ChatRepository
            )
            // The owner hands these three view models to PatientRecordScreen; the third comes from
            // screenViewModels() at index 22.
            val owner = viewModelOwner(chatbot, PreferencesViewModel(component.provider0.get() as app.sync.SettingsStore), screenViewModels()(22) as androidx.lifecycle.ViewModel)
            val composition = U.p_2()
            composition.setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides app) { PatientRecordScreen(null, {}, null, currentComposer, 0) }
            }
            val chat = composition.root
            settle { chat.fields("Écris à ROLLY").isNotEmpty() }
            chat.fields("Écris à ROLLY").first().onValueChange!!("Ma dose d'insuline du soir est-elle bonne ?")
            chat.clickable("Envoyer").last().onClick!!()
            // The settle waits for two things: the assistant's reply, recognised by its leading
            // Vous demandez, and the Validation médecin button.
            settle { chat.texts().any { it.startsWith("Vous demandez") } && chat.clickable("Validation médecin").isNotEmpty() }
            chat.clickable("Validation médecin").last().onClick!!()
            settle { chat.clickable("Dr. Ibrahima Sy").isNotEmpty() }
            chat.clickable("Dr. Ibrahima Sy").last().onClick!!()
            // Success shows in two places: a confirmation text starting with ✅ and a pending line
            // naming the chosen doctor.
            settle { chat.texts().any { it.startsWith("✅ Réponse envoyée") } && "En attente de validation par Dr. Ibrahima Sy" in chat.texts() }
            assertTrue("En attente de validation par Dr. Ibrahima Sy" in chat.texts())

            // The doctor signs in before validations() is called, so the new view model loads the
            // doctor's pending validations.
            signIn("dr.sy.validations@branerex.local")
            val doctor = validations()
            // card() looks the card up again on each call, so after a recomposition it finds the
            // current node rather than a stale one.
            fun card() = doctor.all().first { it.kind == "Card" && "Aminata Sy" in it.texts() }
            settle { doctor.clickable("Valider").isNotEmpty() }
            // The doctor's card (AppointmentCard) shows the question and the assistant's answer it validates.
            assertTrue(card().dump(), "Question : Ma dose d'insuline du soir est-elle bonne ?" in card().texts() && card().texts().any { it.startsWith("Réponse de l'assistant : Vous demandez") })
            card().fields("Commentaire").first().onValueChange!!("Dose d'insuline confirmée.")
            // This clicks the Valider button inside that card, after the comment has been typed
            // into the same card.
            card().clickable("Valider").first().onClick!!()
            settle { "Validée" in card().texts() }
            // This reads Firestore directly by patientNom. Exactly one document must exist, with
            // status VALIDEE and the commentaire typed above.
            val stored = runBlocking { firestore.collection("validations").whereEqualTo("patientNom", "Aminata Sy").get().await() }.documents.single()
            assertEquals(listOf("VALIDEE", "Dose d'insuline confirmée."), listOf(stored.getString("status"), stored.getString("commentaire")))

            signIn("aminata.validations@branerex.local")
            val patient = validations()
            // Signed in as the patient again, the same screen shows the reply along with the
            // doctor's name and the Validée status.
            settle { patient.texts().any { "Dose d'insuline confirmée." in it } }
            assertTrue(patient.dump(), patient.texts().any { "Dose d'insuline confirmée." in it } && "Dr. Ibrahima Sy" in patient.texts() && "Validée" in patient.texts())
        } finally {
            server.stop()
            auth.f = before
        }
    }
    @Test
    // A reply to a validation that is gone: the error shows once in the snackbar (submitStateCoroutine), then is cleared.
    fun aFailedReplyIsShownOnceThenCleared() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val component = app.generatedComponent() as ApplicationComponent
        val auth = component.provider3.get() as FirebaseAuth
        val firestore = component.provider2.get() as FirebaseFirestore
        val before = auth.currentUser
        try {
            // Creating the doctor account also signs it in. A users document gives it the MEDECIN
            // role. A validations document with an automatic id, also stored in its own id field,
            // waits as EN_ATTENTE for this doctor.
            val ref = runBlocking {
                val uid = auth.createUserWithEmailAndPassword("dr.ka.validations@branerex.local", "Validation12").await().user!!.uid
                firestore.collection("users").document(uid).set(mapOf("uid" to uid, "email" to "dr.ka.validations@branerex.local", "prenom" to "Awa", "nom" to "Ka", "role" to "MEDECIN")).await()
                firestore.collection("validations").document().also { it.set(mapOf("id" to it.id, "medecinUid" to uid, "patientNom" to "Moussa Ka", "status" to "EN_ATTENTE")).await() }
            }
            lateinit var viewModel: ValidationViewModel
            val owner = viewModelOwner { ValidationViewModel(component.provider14.get() as DoctorRepository, component.provider8.get() as AuthRepository).also { viewModel = it } }
            val composition = U.p_2()
            composition.setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { PrivacyScreen({}, null, currentComposer, 0) } }
            val screen = composition.root
            settle { screen.clickable("Valider").isNotEmpty() }
            // The click handler is taken while the card is still on screen, so it can be called
            // after the document behind it has been deleted.
            val valider = screen.clickable("Valider").first().onClick!!
            runBlocking { ref.delete().await() }
            valider()
            // The failed update shows as a message starting with NOT_FOUND, Firestore's error code
            // for a missing document.
            settle { screen.texts().any { it.startsWith("NOT_FOUND") } }
            assertTrue(screen.dump(), screen.texts().any { it.startsWith("NOT_FOUND") })
            // The error must then go back to null in uiState, so it is shown once and not again on
            // a later recomposition.
            settle { viewModel.uiState.value.error == null }
            assertEquals(null, viewModel.uiState.value.error)
        } finally {
            auth.f = before
        }
    }
}
