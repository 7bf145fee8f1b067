/*
 * Covers the patient list in its own-patients and platform-search modes. Each mode is built from
 * PatientViewModel or SearchViewModel plus a SharingViewModel for an account made in the test.
 * Local patients are rows inserted through the PatientSync DAO. Shared patients come from a
 * DataSharingRepository access request plus glucose, meal and measurement documents written
 * straight to Firestore. Each test types into the name field, waits for rows to appear or vanish,
 * and checks the callback a tapped row fires. One test also renders the shared patient's data
 * screen and compares its text sequence; another checks the consent stored after asking for
 * access.
 */
package app.screens

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.di.ApplicationComponent
import app.sync.PatientSync
import app.testing.settle
import app.testing.viewModelOwner
import app.features.SharedPatient
import app.ui.screens.PatientListMode
import app.ui.screens.SharedPatientViewModel
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.tasks.await
import app.viewmodel.PatientViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.SharingViewModel
import app.model.UserRole
import app.sync.DataSharingRepository
import app.sync.account
import app.sync.withProfile
import com.google.firebase.firestore.FirebaseFirestore
import com.branerex.BranerexApplication
import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.Sexe
import com.branerex.data.entity.TypeDiabete
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "patients" route lists the local patients and those who share their data, narrows them by the typed name and opens the one tapped; "patients/search" finds a platform patient and asks for access. */
@RunWith(RobolectricTestRunner::class)
class PatientListScreenTest {
    @Test
    // The database outlives one test: names no other test uses.
    fun searchesAndOpensAPatient() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val sync = (app.generatedComponent() as ApplicationComponent).provider11.get() as PatientSync
        val awa = runBlocking {
            // The later lowercase query "sowe" must keep only this first patient's row and hide
            // the second.
            val id = sync.patientDao.insertPatient(PatientEntity(nom = "Sowe", prenom = "Mariama", dateNaissance = LocalDate.of(1980, 1, 2), sexe = Sexe.FEMME, typeDiabete = TypeDiabete.TYPE_2))
            sync.patientDao.insertPatient(PatientEntity(nom = "Faller", prenom = "Ousmane", dateNaissance = LocalDate.of(1975, 3, 4), sexe = Sexe.HOMME, typeDiabete = TypeDiabete.TYPE_1))
            id
        }
        // A fresh patient account for the SharingViewModel; no sharing is set up for it.
        val nobody = runBlocking { account("liste").withProfile("Lina", "Sarr") }
        val owner = viewModelOwner(PatientViewModel(sync), SharingViewModel(nobody, DataSharingRepository(FirebaseFirestore.getInstance(), nobody), sync))
        var opened: Any? = null
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                PatientListScreen({}, { opened = it }, {}, { _, _ -> }, PatientListMode.MY_PATIENTS, null, currentComposer, 0)
            }
        }
        val screen = composition.root
        settle { screen.clickable("Ousmane Faller").isNotEmpty() }
        assertTrue(screen.texts().toString(), screen.clickable("Mariama Sowe").isNotEmpty())
        // Each patient's card (PatientListItem 1): initials, name, age and diabetes type.
        val card = screen.clickable("Mariama Sowe").first().texts()
        // The age is the whole years from the birth date to today, so it only goes up once the
        // birthday has passed in the current year.
        assertEquals(card.toString(), listOf("MS", "Mariama Sowe", "${LocalDate.of(1980, 1, 2).until(LocalDate.now()).years} ans", " - ", "TYPE 2"), card)

        // Typed in lowercase against a capitalised surname, so the filter must ignore case; the
        // second patient's row must disappear.
        screen.fields("Nom du patient").first().onValueChange!!("sowe")
        settle { screen.clickable("Ousmane Faller").isEmpty() }
        assertFalse(screen.texts().toString(), screen.clickable("Ousmane Faller").isNotEmpty())
        screen.clickable("Mariama Sowe").first().onClick!!()
        assertEquals(awa, opened)
    }

    @Test
    fun doctorOpensAPatientWhoSharesTheirData() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val sync = (app.generatedComponent() as ApplicationComponent).provider11.get() as PatientSync
        val fs = FirebaseFirestore.getInstance()
        val patient = runBlocking { account("partage-p").withProfile("Fatou", "Ndiayeville") }
        val doctor = runBlocking { account("partage-d").withProfile("Omar", "Sy", UserRole.MEDECIN) }
        val patientUid = patient.auth.currentUser!!.uid
        runBlocking {
            // This request, made as the patient, is what puts the patient in the doctor's shared
            // list.
            DataSharingRepository(fs, patient).requestAccess(doctor.auth.currentUser!!.uid).getOrThrow()
            // What the patient's backup and meal analyses left in Firestore.
            val glucose = fs.collection("backups").document(patientUid).collection("glucose")
            // Two readings, 95 and 182: the screen later shows a count of 2 and the newer 182 as
            // the latest, and each reading gets a different level.
            glucose.document("1").set(mapOf("valeur" to 95.0, "dateHeure" to "2026-12-01T08:00", "contexte" to "A_JEUN")).await()
            glucose.document("2").set(mapOf("valeur" to 182.0, "dateHeure" to "2026-12-02T13:30", "contexte" to "COUCHER")).await()
            fs.collection("users").document(patientUid).collection("repas").add(mapOf("nomRepas" to "Thieboudienne", "carbGrams" to 85.0, "timestamp" to 1L)).await()
            // A weight of 72.9 with a height of 175 gives the BMI asserted below: 72.9 / (1.75 ×
            // 1.75) ≈ 23.80, formatted to one decimal in the default locale.
            fs.collection("users").document(patientUid).update(mapOf("poids" to 72.9, "taille" to 175.0, "tourTaille" to 88.0)).await()
        }
        val shares = DataSharingRepository(fs, doctor)
        val owner = viewModelOwner(PatientViewModel(sync), SharingViewModel(doctor, shares, sync))
        // Holds the uid and full name that the shared-patient callback receives.
        var opened: Pair<Any?, Any?>? = null
        val list = U.p_2()
        list.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                PatientListScreen({}, {}, {}, { uid, nom -> opened = uid to nom }, PatientListMode.MY_PATIENTS, null, currentComposer, 0)
            }
        }
        settle { list.root.clickable("Fatou Ndiayeville").isNotEmpty() }
        // The typed name narrows the shared patients too.
        list.root.fields("Nom du patient").first().onValueChange!!("sowe")
        settle { list.root.clickable("Fatou Ndiayeville").isEmpty() }
        assertTrue(list.root.texts().toString(), list.root.clickable("Fatou Ndiayeville").isEmpty())
        list.root.fields("Nom du patient").first().onValueChange!!("NDIAYE")
        settle { list.root.clickable("Fatou Ndiayeville").isNotEmpty() }
        list.root.clickable("Fatou Ndiayeville").single().onClick!!()
        assertEquals(patientUid to "Fatou Ndiayeville", opened)

        // Shows the shared patient's data as the doctor, looked up by the patient's uid from the
        // SavedStateHandle.
        val viewModel = SharedPatientViewModel(SavedStateHandle(mapOf("patientUid" to patientUid)), shares, doctor)
        val screen = U.p_2()
        screen.setContent { SharedPatient("Fatou Ndiayeville", {}, {}, viewModel) }
        settle { "Glycemie (2)" in screen.root.texts() }
        val texts = screen.root.texts()
        // The patient's profile card (PatientCardRenderer 1): name, e-mail, then the measures as the profile saves them (weight truncated, BMI, waist).
        val card = texts.drop(texts.indexOf(patient.auth.currentUser!!.email!!) - 1)
        assertEquals(texts.toString(), listOf("Fatou Ndiayeville", patient.auth.currentUser!!.email!!, "Poids", "72 kg", "Taille", "175 cm", "IMC", "%.1f".format(72.9 / (1.75 * 1.75)), "Tour taille", "88 cm"), card.take(10))
        // The newest reading first, then the readings (MeasureCardContent: level badge, value, context by its name, date) and the meal analyses.
        assertEquals(texts.toString(), listOf("Dernière glycémie", "182 mg/dL", "Glycemie (2)", "Hyper", "182 mg/dL", "Au coucher", "2026-12-02 13:30", "Cible", "95 mg/dL", "À jeun", "2026-12-01 08:00", "Analyse de repas (1)", "Thieboudienne", "85 g de glucides"),
            texts.dropWhile { it != "Dernière glycémie" }.filterNot { it.endsWith("_2.x") || it.endsWith("_2.t") }) // less the headers' icons
    }

    @Test
    fun doctorFindsAPlatformPatientAndAsksForAccess() {
        val app = RuntimeEnvironment.getApplication() as BranerexApplication
        val sync = (app.generatedComponent() as ApplicationComponent).provider11.get() as PatientSync
        val patient = runBlocking { account("cherche-p").withProfile("Maimouna", "Traoreville") }
        val doctor = runBlocking { account("cherche-d").withProfile("Idriss", "Kone", UserRole.MEDECIN) }
        val shares = DataSharingRepository(FirebaseFirestore.getInstance(), doctor)
        // SearchViewModel serves the platform search, and the doctor's SharingViewModel handles
        // the access request.
        val owner = viewModelOwner(SearchViewModel(), SharingViewModel(doctor, shares, sync))
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalContext provides app) {
                PatientListScreen({}, {}, {}, { _, _ -> }, PatientListMode.PLATFORM_SEARCH, null, currentComposer, 0)
            }
        }
        val screen = composition.root
        // Before any search, the empty-state prompt is shown with no wait.
        assertTrue(screen.texts().toString(), "Recherchez un patient par nom ou e-mail" in screen.texts())
        // First a query that matches nobody, to see the no-result message.
        screen.fields("Nom ou e-mail").first().onValueChange!!("nobody-by-this-name")
        screen.clickable("Rechercher").first().onClick!!()
        settle { "Aucun patient trouvé sur la plateforme" in screen.texts() }

        // A mixed-case query still finds the patient by surname.
        screen.fields("Nom ou e-mail").first().onValueChange!!("traoreVILLE")
        screen.clickable("Rechercher").first().onClick!!()
        settle { "Maimouna Traoreville" in screen.texts() }
        screen.clickable("Demander l'accès").single().onClick!!()
        settle { "En attente" in screen.texts() }
        assertTrue(screen.texts().toString(), "Demande envoyee au patient" in screen.texts() && "En attente" in screen.texts())
        // The doctor's consents must list exactly this patient, which shows the request was stored
        // and not only displayed.
        assertEquals(listOf(patient.auth.currentUser!!.uid), runBlocking { shares.getDoctorConsents() }.map { it.patientUid })
    }
}
