/*
 * Exercises the appointment screens against the app's real dependency graph: the tests pull
 * repositories from the generated ApplicationComponent, cast them to their types, and give each
 * composition a view-model owner whose factory builds AppointmentState from them. One patient row
 * is inserted for each test instance, so appointments and forms have someone to refer to. The
 * tests tap clickable nodes and feed text fields, then check both the screen's texts and what
 * landed in the Room DAO or in Firestore. The last test creates two accounts, switches the
 * signed-in user between them and composes a fresh screen for each.
 */
package com.google.firebase.messaging

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ApplicationComponent
import app.testing.settle
import app.testing.viewModelOwner
import app.viewmodel.AppointmentState
import com.branerex.BranerexApplication
import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.RendezVousEntity
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import java.time.LocalDate
import java.time.LocalDateTime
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

/** The appointment routes: "rendezvous" lists the local appointments, "rendezvous/edit" saves one through the view model. */
@RunWith(RobolectricTestRunner::class)
class AppointmentsScreenTest {
    /**
     * JUnit creates a new instance for each test, so these fields are recreated for every test
     * method, including the inserted patient.
     */
    private val app = RuntimeEnvironment.getApplication() as BranerexApplication
    private val component = app.generatedComponent() as ApplicationComponent
    private val rendezVous = component.provider19.get() as app.sync.RendezVousSync
    /**
     * insertPatient returns the new row's id, which appointments inserted directly through the DAO
     * use as their patientId.
     */
    private val patientId = runBlocking {
        (component.provider11.get() as app.sync.PatientSync).patientDao.insertPatient(
            PatientEntity(nom = "Diallo", prenom = "Awa", dateNaissance = LocalDate.of(1980, 1, 1), sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_2)
        )
    }

    // The activity's owner, its factory making the view model over the app's graph as Hilt's does.
    private val owner = viewModelOwner {
        // The factory's argument is passed through unchanged as the second constructor parameter.
        // The same repository instances that the assertions read are handed in, so writes made
        // through the screen are visible to the checks.
        AppointmentState(
            app, it, rendezVous, component.provider11.get() as app.sync.PatientSync,
            component.provider8.get() as sync.AuthRepository, component.provider22.get() as app.sync.DataSharingRepository,
            component.provider26.get() as app.sync.ConversationFlows, component.provider27.get() as app.sync.FirestoreCollectionSource
        )
    }

    @Test
    fun listsTheAppointmentsOfTheRepository() {
        runBlocking {
            // The appointment is set three days ahead at 10:00 from now, so it always lies in the
            // future whatever day the test runs.
            rendezVous.rendezVousDao.insertRendezVous(
                RendezVousEntity(patientId = patientId, titre = "Bilan HbA1c", dateHeure = LocalDateTime.now().plusDays(3).withHour(10).withMinute(0))
            )
        }
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides app) { s_2.q(null, {}, { _: Any? -> }, null, currentComposer, 0) }
        }
        val screen = composition.root
        // The list loads asynchronously, so the title is waited for first. The patient line is
        // matched by its prefix, because more text may follow the full name.
        settle { "Bilan HbA1c" in screen.texts() }
        assertTrue(screen.texts().toString(), "Bilan HbA1c" in screen.texts())
        assertTrue(screen.texts().toString(), screen.texts().any { it.startsWith("Awa Diallo") })
    }

    @Test
    fun theEditorSavesTheTypedAppointmentWithThePickedDate() {
        // The save callback given to the editor flips this flag, and the test waits on it before
        // reading the database.
        var saved = false
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides app) { s_2.p(null, null, {}, { saved = true }, null, currentComposer, 0) }
        }
        val screen = composition.root
        assertTrue(screen.texts().toString(), "Nouveau rendez-vous" in screen.texts())
        // The form is DetailsPanel's: the patient from its menu, the date from its dialog, whose content takes the dialog's scope.
        screen.clickable("Patient").first().onClick!!()
        // The patient entries appear only after the menu has been opened, which is why the test
        // waits before tapping one.
        settle { screen.clickable("Awa Diallo").isNotEmpty() }
        screen.clickable("Awa Diallo").first().onClick!!()
        screen.fields("Motif").first().onValueChange!!("Consultation diabétologue")
        // The date field's trailing icon is found by the name of its icon.
        screen.clickable("Filled.DateRange").first().onClick!!()
        settle { screen.all().any { it.kind == "DatePicker" } }
        // The DatePicker node accepts an ISO date string through onValueChange, and the dialog's
        // OK button then commits it to the form.
        screen.all().first { it.kind == "DatePicker" }.onValueChange!!("2031-06-07")
        screen.clickable("OK").first().onClick!!()
        // last() picks the final Enregistrer node in tree order.
        screen.clickable("Enregistrer").last().onClick!!()
        settle { saved }
        assertTrue("onSaveSuccess not called", saved)
        // With the epoch as the lower bound, every stored appointment counts as upcoming, and 10
        // caps the result. The check then matches the title, the picked day and the surname of the
        // joined patient.
        val all = runBlocking { rendezVous.rendezVousDao.getUpcomingRendezVous(LocalDateTime.of(1970, 1, 1, 0, 0), 10) }
        assertTrue(all.toString(), all.any { it.rendezVous.titre == "Consultation diabétologue" && it.rendezVous.dateHeure.toLocalDate() == LocalDate.of(2031, 6, 7) && it.patient.nom == "Diallo" })
    }

    @Test
    // Firestore and the signed-in user outlive one test: accounts no other test uses, and the first account signed in again at the end.
    fun aPatientsRequestShowsOnItsCardAndTheDoctorAcceptsIt() {
        val auth = component.provider3.get() as FirebaseAuth
        val firestore = component.provider2.get() as FirebaseFirestore
        val before = auth.currentUser
        try {
            // Creating an account also signs it in, and each account then gets a users document
            // that holds its role. The patient is created last, so it is the account signed in
            // when the first screen is built.
            for ((email, prenom, role) in listOf(Triple("dr.ba.rdv@branerex.local", "Ibrahima", "MEDECIN"), Triple("awa.ba.rdv@branerex.local", "Awa", "PATIENT"))) runBlocking {
                val uid = auth.createUserWithEmailAndPassword(email, "RendezVous12").await().user!!.uid
                firestore.collection("users").document(uid).set(mapOf("uid" to uid, "email" to email, "prenom" to prenom, "nom" to "Ba", "role" to role)).await()
            }
            // Each call builds a fresh owner and composition, so the second screen's view model is
            // made for whoever is signed in at that point and does not reuse the patient's state.
            fun screen(): androidx.compose.ui.node.LayoutNode {
                val owner = viewModelOwner {
                    AppointmentState(
                        app, it, rendezVous, component.provider11.get() as app.sync.PatientSync, component.provider8.get() as sync.AuthRepository,
                        component.provider22.get() as app.sync.DataSharingRepository, component.provider26.get() as app.sync.ConversationFlows,
                        component.provider27.get() as app.sync.FirestoreCollectionSource
                    )
                }
                val composition = U.p_2()
                composition.setContent {
                    CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides app) { s_2.q(null, {}, { _: Any? -> }, null, currentComposer, 0) }
                }
                return composition.root
            }
            val patient = screen()
            settle { patient.clickable("Demander").isNotEmpty() }
            patient.clickable("Demander").first().onClick!!()
            // The doctor is chosen in the menu of OptionMenuContent (0), one entry a doctor.
            settle { patient.clickable("Médecin").isNotEmpty() }
            patient.clickable("Médecin").first().onClick!!()
            settle { patient.clickable("Ibrahima Ba").isNotEmpty() }
            patient.clickable("Ibrahima Ba").first().onClick!!()
            // Once the menu choice is applied, the field shows the doctor's name with a Dr prefix.
            settle { patient.fields("Médecin").firstOrNull()?.value == "Dr Ibrahima Ba" }
            patient.fields("Motif").first().onValueChange!!("Contrôle glycémie")
            // last() takes the final Envoyer node in tree order.
            patient.clickable("Envoyer").last().onClick!!()
            // The request's card (AppointmentCard2): its doctor, its state and its motive.
            settle { "En attente" in patient.texts() }
            assertTrue(patient.dump(), "Dr. Ibrahima Ba" in patient.texts() && "Contrôle glycémie" in patient.texts())

            // Signing in as the doctor changes the current user before the second screen is built.
            runBlocking { auth.signInWithEmailAndPassword("dr.ba.rdv@branerex.local", "RendezVous12").await() }
            val doctor = screen()
            settle { doctor.clickable("Accepter").isNotEmpty() }
            doctor.clickable("Accepter").first().onClick!!()
            // The test matches by suffix because the status text ends in Acceptée and may carry a
            // leading label.
            settle { doctor.texts().any { it.endsWith("Acceptée") } }
            // single() requires exactly one stored request with this motive.
            val stored = runBlocking { firestore.collection("rdv_requests").whereEqualTo("motif", "Contrôle glycémie").get().await() }.documents.single()
            assertEquals("ACCEPTEE", stored.getString("status"))
        } finally {
            // This runs even when an assertion above fails.
            auth.f = before
        }
    }
}
