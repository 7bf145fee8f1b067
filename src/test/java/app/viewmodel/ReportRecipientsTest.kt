package app.viewmodel

import android.os.Looper
import app.testing.screenViewModels
import app.sync.account
import app.sync.withProfile
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reports screen offers as recipients the patients who share their data with the account, and keeps the choice. */
@RunWith(RobolectricTestRunner::class)
class ReportRecipientsTest {
    @Test
    fun patientsWhoShareBecomeRecipients() {
        val auth = FirebaseAuth.getInstance()
        val signedIn = auth.f
        // The account is a doctor's: a doctor's recipients are the patients who share with them.
        runBlocking { auth.createUserWithEmailAndPassword("dr.destinataires${System.nanoTime()}@x.local", "secret1").await() }
        runBlocking { app.sync.AuthRepository(auth, FirebaseFirestore.getInstance()).withProfile("Nadia", "Medecin", app.model.UserRole.MEDECIN) }
        val viewModels = screenViewModels()
        val viewModel = viewModels(23) as ReportViewModel
        val doctorUid = viewModel.cloudFileRepository.auth.currentUser!!.uid
        try {
            val shares = FirebaseFirestore.getInstance().collection("data_sharing")
            val first = runBlocking { account("amina").withProfile("Amina", "Kaci") }.auth.currentUser!!.uid
            val second = runBlocking { account("yanis").withProfile("Yanis", "Bella") }.auth.currentUser!!.uid

            fun share(patient: String) = runBlocking {
                shares.add(mapOf("medecinUid" to doctorUid, "patientUid" to patient)).await()
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(200)
                shadowOf(Looper.getMainLooper()).idle()
            }
            share(first)
            assertEquals(listOf(first), viewModel.uiState.value.recipients.map { it.uid })
            assertEquals(first, viewModel.uiState.value.selectedRecipient?.uid)

            // A new list keeps the recipient already chosen while it is still in it.
            share(second)
            assertEquals(setOf(first, second), viewModel.uiState.value.recipients.map { it.uid }.toSet())
            assertEquals(first, viewModel.uiState.value.selectedRecipient?.uid)
        } finally {
            auth.f = signedIn
        }
    }
}
