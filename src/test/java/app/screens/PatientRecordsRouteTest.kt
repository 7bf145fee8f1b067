/*
 * Drives MainActivity under Robolectric against a local server, finding composables by their text
 * and calling their click and value-change handlers directly instead of sending touches. Each test
 * first waits in dashboard() for the splash to leave. It then navigates with tap(), which polls
 * for a clickable label, fires the last match and lets the main looper run. Results are checked on
 * screen through texts() and dump(), and in storage through repositories taken from the
 * application's component. dashboard() sets the activity field, so it must run before
 * onBackPressed is used.
 */
package app.screens

import app.di.ApplicationComponent
import app.sync.JournalRepository
import app.sync.PatientSync
import com.branerex.BranerexApplication
import com.branerex.MainActivity
import com.branerex.data.entity.RendezVousEntity
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Through the app's routes, signed in as patient@branerex.local: "patients" adds patients through "patient/edit"
 *  with no id, "Fiche patient" edits one, the summary follows the readings; the dashboard's journal and assistant work on the account's own patient. */
@RunWith(RobolectricTestRunner::class)
class PatientRecordsRouteTest {
    /**
     * Started at construction, so JUnit's new instance per test gives each test its own server,
     * which stop() shuts after the test.
     */
    private val server = localserver.LocalServer.start()
    /**
     * The application's component is cast so that its providers can be read, and provider11 is
     * taken as PatientSync so the tests can read saved patients back below the UI.
     */
    private val component = (RuntimeEnvironment.getApplication() as BranerexApplication).generatedComponent() as ApplicationComponent
    private val patients = component.provider11.get() as PatientSync

    @After
    fun stop() = server.stop()

    private lateinit var activity: MainActivity

    /** The dashboard's screen once the splash has left. */
    private fun dashboard(): androidx.compose.ui.node.LayoutNode {
        // setup() takes the activity to resumed, and the Compose root is then read from its
        // composition field.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = activity.composition!!.root
        // Polls for up to 60 s, 80 ms of looper time per step, until the dashboard's "Mes
        // patients" exists; on timeout the screen is returned anyway, and the next tap fails
        // instead.
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline && screen.clickable("Mes patients").isEmpty()) advance(80)
        return screen
    }

    /**
     * Turns ms into 80 ms steps, at least one, with integer division: advance(800) runs 10 steps,
     * advance(1500) runs 18 and advance(80) runs one. Each step sleeps 20 ms of wall time, then
     * idles the main looper by 80 ms.
     */
    private fun advance(ms: Long) = repeat((ms / 80).toInt().coerceAtLeast(1)) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper(80, TimeUnit.MILLISECONDS)
    }

    private fun androidx.compose.ui.node.LayoutNode.tap(text: String) {
        // Waits up to 10 s for the label. If it never appears, last() throws
        // NoSuchElementException; otherwise the last match in the tree is clicked. The 800 ms
        // afterwards lets navigation and recomposition settle before the next lookup.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && clickable(text).isEmpty()) advance(80)
        clickable(text).last().onClick!!()
        advance(800)
    }

    /**
     * Sets the whole value at once through the first matching field's onValueChange, and first()
     * throws if no field has that label.
     */
    private fun androidx.compose.ui.node.LayoutNode.type(label: String, value: String) = fields(label).first().onValueChange!!(value)

    /** "Ajouter un patient" on "Mes patients": the form of a new patient, saved, then listed. */
    private fun androidx.compose.ui.node.LayoutNode.addPatient(nom: String, prenom: String, email: String = "") {
        // The email defaults to empty; the third test passes the signed-in account's address
        // instead.
        tap("Ajouter un patient")
        type("Nom", nom)
        type("Prénom", prenom)
        type("Email", email)
        tap("Enregistrer")
    }

    @Test
    fun patientsAreAddedFromTheListAndEditedFromTheirSummary() {
        val screen = dashboard()
        screen.tap("Mes patients")
        screen.addPatient("Ndoyeville", "Khady")
        screen.addPatient("Gueyeville", "Modou")
        // Rows are found by prenom followed by nom, the order the list shows them in.
        assertTrue(screen.dump(), screen.clickable("Khady Ndoyeville").isNotEmpty() && screen.clickable("Modou Gueyeville").isNotEmpty())

        // The summary's "Fiche patient" opens patient/edit?patientId=N: the form of that patient, not the summary again.
        screen.tap("Khady Ndoyeville")
        screen.tap("Fiche patient")
        // The form opens filled with the chosen patient, so the save below updates that patient
        // rather than adding one.
        assertEquals(screen.dump(), "Ndoyeville", screen.fields("Nom").first().value)
        screen.type("Téléphone", "771234567")
        screen.tap("Enregistrer")
        // The filter keeps only this test's two patients. The expected list puts Modou, added
        // second, before Khady, so it also pins the order getAllPatientsList returns, and only
        // Khady has a phone.
        val saved = runBlocking { patients.getAllPatientsList() }.filter { it.nom in setOf("Ndoyeville", "Gueyeville") }
        assertEquals(listOf("Modou" to "", "Khady" to "771234567"), saved.map { it.prenom to it.telephone })
    }

    @Test
    fun theSummaryFollowsTheReadingsTypedOnTheGlucoseScreen() {
        val screen = dashboard()
        screen.tap("Mes patients")
        screen.addPatient("Thiamville", "Oumar")
        screen.tap("Oumar Thiamville")
        // StatisticsTab: the mean, the range and the time in range of 30 days, then the latest reading.
        assertTrue(screen.dump(), "0-0 mg/dL" in screen.texts() && "Dernière mesure : " !in screen.texts())
        screen.tap("Glycémie")
        // A single reading of 130 must make both ends of the range 130 and the latest reading 130
        // mg/dL, the texts checked after going back.
        screen.type("Glycémie (mg/dL)", "130")
        screen.tap("Enregistrer")
        // Back returns from the glucose screen to the summary, and 1500 ms (18 steps) gives it
        // time to reload before its texts are read.
        activity.onBackPressed()
        advance(1500)
        assertTrue(screen.dump(), "130-130 mg/dL" in screen.texts() && "Dernière mesure : " in screen.texts() && "130 mg/dL" in screen.texts())
    }

    @Test
    fun theDashboardsJournalAndAssistantWorkOnTheAccountsOwnPatient() {
        val screen = dashboard()
        screen.tap("Mes patients")
        screen.addPatient("Sarrville", "Aminata")
        // single() fails if a second patient named Seckville exists; this one carries the
        // signed-in account's e-mail, unlike Sarrville.
        screen.addPatient("Seckville", "Ibou", "patient@branerex.local")
        val own = runBlocking { patients.getAllPatientsList() }.single { it.nom == "Seckville" }
        // "Retour" leads back to the dashboard, where Journal and Assistant are reached.
        screen.tap("Retour")

        screen.tap("Journal")
        screen.type("Notes", "Marche du soir")
        // The click goes straight to the last "Enregistrer" without tap()'s polling, and a longer
        // 1500 ms advance follows it.
        screen.clickable("Enregistrer").last().onClick!!()
        advance(1500)
        assertTrue(screen.dump(), "Marche du soir" in screen.texts())
        // The entry is read under the own patient's id and today's date, so it must have been
        // saved for Seckville and not for Sarrville, who was added first.
        val journal = component.provider25.get() as JournalRepository
        assertEquals("Marche du soir", runBlocking { journal.getEntryByDate(own.id, LocalDate.now()) }?.notes)

        // The assistant has the patient: its doctor's validation shows.
        activity.onBackPressed()
        advance(800)
        screen.tap("Assistant")
        assertTrue(screen.dump(), "Validation médecin" in screen.texts())
    }

    @Test
    fun anAppointmentIsEditedFromTheListThenConfirmedAndDeleted() {
        val screen = dashboard()
        screen.tap("Mes patients")
        screen.addPatient("Faylville", "Fatou")
        val patient = runBlocking { patients.getAllPatientsList() }.single { it.nom == "Faylville" }
        // The appointment is inserted straight through the DAO. Its date, 2031-05-06T10:00, is
        // later checked to be unchanged by the edit.
        val rendezVous = (component.provider19.get() as app.sync.RendezVousSync).rendezVousDao
        runBlocking { rendezVous.insertRendezVous(RendezVousEntity(patientId = patient.id, titre = "Bilan", dateHeure = LocalDateTime.of(2031, 5, 6, 10, 0))) }
        screen.tap("Fatou Faylville")
        screen.tap("Rendez-vous")
        advance(1500)

        // "Modifier" opens rendezvous/edit?rdvId=N: the editor (DetailsPanel) holds that appointment, and saving updates it.
        screen.tap("Modifier")
        advance(800)
        // The editor opens holding the inserted title, under a heading that names editing rather
        // than creating.
        assertEquals(screen.dump(), "Bilan", screen.fields("Motif").first().value)
        assertTrue(screen.dump(), "Modifier le rendez-vous" in screen.texts())
        screen.type("Motif", "Bilan HbA1c")
        screen.type("Lieu", "Cabinet")
        screen.tap("Enregistrer")
        advance(1500)
        assertTrue(screen.dump(), "Bilan HbA1c" in screen.texts() && "Cabinet" in screen.texts())

        // "Confirmer" asks for a "Oui" before it takes effect.
        screen.tap("Confirmer")
        screen.tap("Oui")
        advance(800)
        // single() also shows that saving updated the row instead of adding a second one;
        // estConfirme is compared as a string with the other fields.
        val edited = runBlocking { rendezVous.getRendezVousByPatientList(patient.id) }.single()
        assertEquals(listOf("Bilan HbA1c", "Cabinet", "2031-05-06T10:00", "true"), listOf(edited.titre, edited.lieu, edited.dateHeure.toString(), edited.estConfirme.toString()))
        assertTrue(screen.dump(), "Confirmé" in screen.texts())

        // Deleting asks for no confirmation here; the row must be gone from both the DAO and the
        // screen.
        screen.tap("Supprimer")
        advance(800)
        assertTrue(runBlocking { rendezVous.getRendezVousByPatientList(patient.id) }.isEmpty())
        assertTrue(screen.dump(), "Bilan HbA1c" !in screen.texts())
    }
}
