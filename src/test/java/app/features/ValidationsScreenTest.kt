package app.features

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ApplicationComponent
import app.sync.AuthRepository
import app.sync.DoctorRepository
import app.testing.settle
import app.testing.viewModelOwner
import app.viewmodel.ValidationViewModel
import com.branerex.BranerexApplication
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "validations" route: the signed-in doctor validates one patient's request with a comment and refuses another's. */
@RunWith(RobolectricTestRunner::class)
class ValidationsScreenTest {
    @Test
    // Firestore and the signed-in user outlive one test: accounts no other test uses, and the first account signed in again at the end.
    fun aDoctorValidatesOneRequestAndRefusesAnother() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val component = app.generatedComponent() as ApplicationComponent
        val auth = component.provider3.get() as FirebaseAuth
        val firestore = component.provider2.get() as FirebaseFirestore
        val doctors = component.provider14.get() as DoctorRepository
        val authRepository = component.provider8.get() as AuthRepository
        val before = auth.currentUser
        try {
            runBlocking {
                suspend fun account(email: String, prenom: String, nom: String, role: String): String {
                    val uid = auth.createUserWithEmailAndPassword(email, "validation-$role").await().user!!.uid
                    firestore.collection("users").document(uid).set(mapOf("uid" to uid, "email" to email, "prenom" to prenom, "nom" to nom, "role" to role)).await()
                    return uid
                }
                account("dr.sy.validations@branerex.local", "Ibrahima", "Sy", "MEDECIN")
                val doctor = authRepository.getCurrentProfile()!!
                account("aminata.validations@branerex.local", "Aminata", "Sarr", "PATIENT")
                doctors.sendValidation("req-validations-aminata", "tok-aminata", doctor)
                account("cheikh.validations@branerex.local", "Cheikh", "Gueye", "PATIENT")
                doctors.sendValidation("req-validations-cheikh", "tok-cheikh", doctor)
                auth.signInWithEmailAndPassword("dr.sy.validations@branerex.local", "validation-MEDECIN").await()
            }
            val owner = viewModelOwner { ValidationViewModel(doctors, authRepository) }
            val composition = U.p_2()
            composition.setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { PrivacyScreen({}, null, currentComposer, 0) }
            }
            val screen = composition.root
            fun card(patient: String) = screen.all().first { it.kind == "Card" && patient in it.texts() }
            settle { screen.clickable("Valider").size == 2 && "Cheikh Gueye" in screen.texts() }

            card("Aminata Sarr").fields("Commentaire").first().onValueChange!!("Dose d'insuline confirmée.")
            card("Aminata Sarr").clickable("Valider").first().onClick!!()
            settle { "VALIDEE" in card("Aminata Sarr").texts() }
            card("Cheikh Gueye").clickable("Refuser").first().onClick!!()
            settle { "REFUSEE" in card("Cheikh Gueye").texts() }

            assertTrue(screen.dump(), "Dose d'insuline confirmée." in card("Aminata Sarr").texts())
            assertTrue(screen.dump(), "REFUSEE" in card("Cheikh Gueye").texts())
            val stored = runBlocking { firestore.collection("validations").whereEqualTo("patientNom", "Aminata Sarr").get().await() }.documents.single()
            assertEquals("VALIDEE", stored.getString("status"))
            assertEquals("Dose d'insuline confirmée.", stored.getString("commentaire"))
            val refused = runBlocking { firestore.collection("validations").whereEqualTo("patientNom", "Cheikh Gueye").get().await() }.documents.single()
            assertEquals("REFUSEE", refused.getString("status"))
        } finally {
            auth.f = before
        }
    }
}
