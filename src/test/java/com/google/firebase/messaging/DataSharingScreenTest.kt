/*
 * Tests the data-sharing screen with Firestore-backed repositories and accounts made through
 * account and withProfile. Each test sets up a link directly through DataSharingRepository as one
 * side (requestAccess, revokeAccess or sendRequest), then composes the other side's screen and
 * taps its buttons. Assertions read both the visible texts and the status and isActive fields of
 * the data_sharing documents. screenOf binds a PatientListViewModel and an owner-made
 * SharingViewModel to the given account and composes them inside a Robolectric activity, so
 * permission requests can be launched from it. The distance test seeds doctors' coordinates and a
 * simulated GPS fix before composing.
 */
package com.google.firebase.messaging

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.di.ApplicationComponent
import app.model.UserRole
import app.sync.DataSharingRepository
import app.sync.DoctorReviewRepository
import app.sync.account
import app.sync.withProfile
import app.testing.settle
import app.testing.viewModelOwner
import app.viewmodel.SharingViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.viewmodel.PatientListViewModel
import com.branerex.BranerexApplication
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "data_sharing" route: a patient revokes and gives back a doctor's access, accepts a request, shares with a doctor found on the list, sorts doctors by distance. */
@RunWith(RobolectricTestRunner::class)
class DataSharingScreenTest {
    /**
     * The component supplies the shared repositories, which are cast to their types wherever they
     * are used.
     */
    private val app = RuntimeEnvironment.getApplication() as BranerexApplication
    private val component = app.generatedComponent() as ApplicationComponent

    @Test
    fun patientRevokesAndReactivatesTheShare() {
        val fs = FirebaseFirestore.getInstance()
        val patient = runBlocking { account("partage-p").withProfile("Nadia", "Sall") }
        // The doctor account gets the MEDECIN role, so it is treated as a doctor when links are
        // made and listed.
        val doctor = runBlocking { account("partage-d").withProfile("Karim", "Touati", UserRole.MEDECIN) }
        val repository = DataSharingRepository(fs, patient)
        // The patient-side repository opens the link and returns its document id for the checks
        // below. getOrThrow fails the test if the Result is a failure.
        val shareId = runBlocking { repository.requestAccess(doctor.auth.currentUser!!.uid).getOrThrow() }
        // This view model is built directly and bound to the patient account, and the review
        // repository uses the patient's auth.
        val viewModel = PatientListViewModel(
            repository, patient, component.provider11.get() as app.sync.PatientSync, component.provider12.get() as app.sync.GlucoseRepository,
            DoctorReviewRepository(patient.auth, fs), component.provider23.get() as app.sync.LocationFetcher
        )
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalContext provides app) { e_2.i({}, { _: Any? -> }, 0, viewModel, currentComposer, 0) }
        }
        val screen = composition.root
        // The Révoquer button appearing means the link has loaded as active, and the doctor's name
        // must be shown beside it.
        settle { screen.clickable("Révoquer").isNotEmpty() }
        assertTrue(screen.texts().toString(), "Dr. Karim Touati" in screen.texts())

        screen.clickable("Révoquer").first().onClick!!()
        settle { screen.clickable("Réactiver").isNotEmpty() }
        // Right after revoking, the snackbar message and the link's status label are both present.
        assertTrue(screen.texts().toString(), "Accès révoqué" in screen.texts() && "Révoqué" in screen.texts())
        // SuccessNotifier shows the message once in the snackbar, then clears it.
        settle { viewModel.uiState.value.message == null && "Accès révoqué" !in screen.texts() }
        assertEquals(null, viewModel.uiState.value.message)
        // Each call reads the document fresh, so the two checks see the state after revoking and
        // then after reactivating.
        fun stored() = runBlocking { fs.collection("data_sharing").document(shareId).get().await() }
        // Revoking writes both fields: status becomes REVOKED and isActive becomes false.
        assertEquals(listOf("REVOKED", false), stored().let { listOf(it.getString("status"), it.get("isActive")) })

        screen.clickable("Réactiver").first().onClick!!()
        settle { screen.clickable("Révoquer").isNotEmpty() }
        assertTrue(screen.texts().toString(), "Lien reactive" in screen.texts())
        // Reactivating restores ACCEPTED and true, and the button goes back to Révoquer.
        assertEquals(listOf("ACCEPTED", true), stored().let { listOf(it.getString("status"), it.get("isActive")) })
    }

    @Test
    fun doctorReactivatesARevokedLinkThenRemovesThePatient() {
        val fs = FirebaseFirestore.getInstance()
        val patient = runBlocking { account("relien-p").withProfile("Fatou", "Kane") }
        val doctor = runBlocking { account("relien-d").withProfile("Samir", "Belkacem", UserRole.MEDECIN) }
        val shares = DataSharingRepository(fs, patient)
        // The patient opens the link and revokes it at once, with also returning the id, so the
        // doctor's screen starts on a revoked link.
        val shareId = runBlocking { shares.requestAccess(doctor.auth.currentUser!!.uid).getOrThrow().also { shares.revokeAccess(it).getOrThrow() } }
        // Only the composition half of the pair is needed here, and the repository half is
        // dropped.
        val screen = screenOf(doctor).first.root
        // The doctor's body (PatientLinkScaffoldContent): "Réactiver" runs kind 9 (LinkRequestCoroutine), "Retirer" kind 10.
        settle { screen.clickable("Réactiver").isNotEmpty() }
        screen.clickable("Réactiver").first().onClick!!()
        settle { screen.clickable("Retirer").isNotEmpty() }
        assertTrue(screen.texts().toString(), "Lien reactive" in screen.texts())
        fun stored() = runBlocking { fs.collection("data_sharing").document(shareId).get().await() }
        assertEquals(listOf("ACCEPTED", true), stored().let { listOf(it.getString("status"), it.get("isActive")) })

        screen.clickable("Retirer").first().onClick!!()
        // The removal is checked by its snackbar text alone.
        settle { "Patient retire de votre liste" in screen.texts() }
    }

    /**
     * The activity is built and set up for each test instance. As LocalContext it gives the screen
     * somewhere to launch permission requests from, and the distance test reads those requests
     * back through its shadow.
     */
    private val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()

    /**
     * Composes the screen for whichever account is passed, doctor or patient alike. It returns the
     * composition together with the repository it used, so tests can read consents back through
     * that same repository.
     */
    private fun screenOf(patient: app.sync.AuthRepository): Pair<U.p_2, app.sync.DataSharingRepository> {
        val fs = FirebaseFirestore.getInstance()
        val repository = DataSharingRepository(fs, patient)
        val viewModel = PatientListViewModel(
            repository, patient, component.provider11.get() as app.sync.PatientSync, component.provider12.get() as app.sync.GlucoseRepository,
            DoctorReviewRepository(patient.auth, fs), component.provider23.get() as app.sync.LocationFetcher
        )
        // SharingViewModel is only made through this owner, when the composition first asks for
        // it.
        val owner = viewModelOwner { SharingViewModel(patient, repository, component.provider11.get() as app.sync.PatientSync) }
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalContext provides activity, LocalViewModelStoreOwner provides owner) { e_2.i({}, { _: Any? -> }, 0, viewModel, currentComposer, 0) }
        }
        return composition to repository
    }

    @Test
    fun patientAcceptsADoctorsRequest() {
        val patient = runBlocking { account("demande-p").withProfile("Awa", "Ndiaye") }
        val doctor = runBlocking { account("demande-d").withProfile("Lina", "Haddad", UserRole.MEDECIN) }
        // The doctor's repository sends the request to the patient's uid, and the returned id is
        // the document checked after acceptance.
        val request = runBlocking { DataSharingRepository(FirebaseFirestore.getInstance(), doctor).sendRequest(patient.auth.currentUser!!.uid).getOrThrow() }
        val screen = screenOf(patient).first.root
        settle { screen.clickable("Accepter").isNotEmpty() }
        screen.clickable("Accepter").first().onClick!!()
        settle { screen.clickable("Révoquer").isNotEmpty() }
        assertTrue(screen.texts().toString(), "Demande acceptee" in screen.texts())
        val stored = runBlocking { FirebaseFirestore.getInstance().collection("data_sharing").document(request).get().await() }
        // Accepting flips the request to ACCEPTED and active, and the screen moves on to show
        // Révoquer.
        assertEquals(listOf("ACCEPTED", true), listOf(stored.getString("status"), stored.get("isActive")))
    }

    @Test
    fun patientSharesWithADoctorFromTheList() {
        val patient = runBlocking { account("choix-p").withProfile("Omar", "Benali") }
        val doctor = runBlocking { account("choix-d").withProfile("Yasmine", "Cherif", UserRole.MEDECIN) }
        val (composition, repository) = screenOf(patient)
        val screen = composition.root
        // The doctors tab lists doctor profiles, so the test waits for the new doctor's entry
        // before opening it.
        settle { screen.clickable("Médecins").isNotEmpty() }
        screen.clickable("Médecins").first().onClick!!()
        settle { screen.clickable("Dr. Yasmine Cherif").isNotEmpty() }
        screen.clickable("Dr. Yasmine Cherif").first().onClick!!()
        settle { screen.clickable("Partager mes données avec Dr. Yasmine Cherif").isNotEmpty() }
        screen.clickable("Partager mes données avec Dr. Yasmine Cherif").first().onClick!!()
        settle { "Acces accorde au medecin" in screen.texts() }
        // This patient has no other links, so the consents hold only the new one, to the chosen
        // doctor's uid and active.
        val shares = runBlocking { repository.getPatientConsents() }
        assertEquals(listOf(doctor.auth.currentUser!!.uid to true), shares.map { it.medecinUid to it.isActive })
        // Switching to the Partages tab shows the new link together with its revoke button.
        screen.clickable("Partages").first().onClick!!()
        settle { screen.clickable("Révoquer").isNotEmpty() }
    }

    @Test
    fun patientRatesADoctorInTheRatingDialog() {
        val patient = runBlocking { account("note-p").withProfile("Lina", "Haddad") }
        val doctor = runBlocking { account("note-d").withProfile("Sami", "Rahal", UserRole.MEDECIN) }
        val screen = screenOf(patient).first.root
        settle { screen.clickable("Médecins").isNotEmpty() }
        screen.clickable("Médecins").first().onClick!!()
        settle { screen.clickable("Dr. Sami Rahal").isNotEmpty() }
        screen.clickable("Dr. Sami Rahal").first().onClick!!()
        settle { screen.clickable("Noter ce médecin").isNotEmpty() }
        screen.clickable("Noter ce médecin").first().onClick!!()
        settle { screen.fields("Commentaire").isNotEmpty() }
        // The dialog's star buttons are the clickable nodes whose single child is an Icon. Index 3
        // is the fourth of them, which gives the rating of 4 checked below.
        screen.all().filter { it.onClick != null && it.children.singleOrNull()?.kind == "Icon" }[3].onClick!!()
        screen.fields("Commentaire").first().onValueChange!!("Très à l'écoute")
        // last() takes the dialog's Envoyer, the final one in tree order.
        screen.clickable("Envoyer").last().onClick!!()
        settle { "Merci pour votre avis !" in screen.texts() }
        // Reviews are read back through the doctor's auth, capped at 10, and exactly one is
        // expected, with rating 4 and the typed comment.
        val reviews = runBlocking { DoctorReviewRepository(doctor.auth, FirebaseFirestore.getInstance()).fetchReviews(doctor.auth.currentUser!!.uid, 10) }
        assertEquals(listOf(4 to "Très à l'écoute"), reviews.map { it.rating to it.comment })
    }

    @Test
    fun patientSortsDoctorsByDistance() {
        val fs = FirebaseFirestore.getInstance()
        val patient = runBlocking { account("distance-p").withProfile("Coumba", "Diop") }
        // Seen from the fix below at 14.69, -17.45, Near is 0.01° off on each axis, about 1.5 km.
        // Far is 0.11° north and 0.55° east, about 60 km. So Near must sort first.
        for ((prenom, position) in listOf("Far" to (14.80 to -16.90), "Near" to (14.70 to -17.44))) {
            val doctor = runBlocking { account("distance-$prenom").withProfile(prenom, "Distancier", UserRole.MEDECIN) }
            // merge keeps the profile fields that withProfile wrote and adds only the coordinates.
            runBlocking { fs.collection("users").document(doctor.auth.currentUser!!.uid).set(mapOf("latitude" to position.first, "longitude" to position.second), com.google.firebase.firestore.SetOptions.merge()).await() }
        }
        val here = android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 14.69; longitude = -17.45; time = System.currentTimeMillis() }
        // The shadow LocationManager records this fix as the GPS provider's last known location.
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.location.LocationManager::class.java)).simulateLocation(here)
        val screen = screenOf(patient).first.root
        settle { screen.clickable("Médecins").isNotEmpty() }
        screen.clickable("Médecins").first().onClick!!()
        // Both seeded doctors share the surname, so exactly two clickable nodes contain it once
        // the list has loaded.
        settle { screen.clickable("Distancier").size == 2 }
        screen.clickable("Par distance").first().onClick!!()
        // The location permissions are asked for, and granted.
        val request = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        val names = request.intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")!!
        org.robolectric.Shadows.shadowOf(app).grantPermissions(*names)
        // The permissions are granted in the shadow first; the result is then dispatched with all
        // grant codes set to 0, which is PERMISSION_GRANTED, so the launcher's callback runs as
        // though the user had accepted.
        androidx.activity.compose.ManagedActivityResultLauncher.dispatchResult(request.requestCode, android.app.Activity.RESULT_OK, android.content.Intent()
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", names)
            .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", IntArray(names.size)))
        settle { "Position capturee — medecins tries par distance" in screen.texts() }
        // Every doctor entry starts with Dr., and their captions are read in screen order.
        val doctors = screen.clickable("Dr. ").map { it.caption() }
        assertTrue(doctors.toString(), doctors[0].startsWith("Dr. Near Distancier") && doctors[1].startsWith("Dr. Far Distancier"))
        // Other tests' doctors may have a position too: the distances shown only grow down the list.
        val km = doctors.mapNotNull { Regex("([0-9.]+) km").find(it)?.groupValues?.get(1)?.toDouble() }
        assertTrue(doctors.toString(), km.size >= 2 && km == km.sorted())
    }
}
