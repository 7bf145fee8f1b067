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

/** The "data_sharing" route: a patient revokes the access a doctor has to their data, then gives it back. */
@RunWith(RobolectricTestRunner::class)
class DataSharingScreenTest {
    private val app = RuntimeEnvironment.getApplication() as BranerexApplication
    private val component = app.generatedComponent() as ApplicationComponent

    @Test
    fun patientRevokesAndReactivatesTheShare() {
        val fs = FirebaseFirestore.getInstance()
        val patient = runBlocking { account("partage-p").withProfile("Nadia", "Sall") }
        val doctor = runBlocking { account("partage-d").withProfile("Karim", "Touati", UserRole.MEDECIN) }
        val repository = DataSharingRepository(fs, patient)
        val shareId = runBlocking { repository.requestAccess(doctor.auth.currentUser!!.uid).getOrThrow() }
        val viewModel = PatientListViewModel(
            repository, patient, component.provider11.get() as app.sync.PatientSync, component.provider12.get() as app.sync.GlucoseRepository,
            DoctorReviewRepository(patient.auth, fs), component.provider23.get() as app.sync.LocationFetcher
        )
        val composition = U.p_2()
        composition.setContent {
            CompositionLocalProvider(LocalContext provides app) { e_2.i({}, { _: Any? -> }, 0, viewModel, currentComposer, 0) }
        }
        val screen = composition.root
        settle { screen.clickable("Révoquer").isNotEmpty() }
        assertTrue(screen.texts().toString(), "Dr. Karim Touati" in screen.texts())

        screen.clickable("Révoquer").first().onClick!!()
        settle { screen.clickable("Réactiver").isNotEmpty() }
        assertTrue(screen.texts().toString(), "Accès révoqué" in screen.texts())
        fun stored() = runBlocking { fs.collection("data_sharing").document(shareId).get().await() }
        assertEquals(listOf("REVOKED", false), stored().let { listOf(it.getString("status"), it.get("isActive")) })

        screen.clickable("Réactiver").first().onClick!!()
        settle { screen.clickable("Révoquer").isNotEmpty() }
        assertTrue(screen.texts().toString(), "Lien reactive" in screen.texts())
        assertEquals(listOf("ACCEPTED", true), stored().let { listOf(it.getString("status"), it.get("isActive")) })
    }
}
