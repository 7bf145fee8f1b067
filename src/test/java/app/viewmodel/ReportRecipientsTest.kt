package app.viewmodel

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di.ApplicationComponent
import app.di.FeatureServiceProvider
import app.di.SingletonComponent
import app.di.ViewModelComponent
import app.sync.account
import app.sync.withProfile
import com.branerex.BranerexApplication
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The reports screen offers as recipients the patients who share their data with the account, and keeps the choice. */
@RunWith(RobolectricTestRunner::class)
class ReportRecipientsTest {
    @Test
    fun patientsWhoShareBecomeRecipients() {
        val component = (RuntimeEnvironment.getApplication() as BranerexApplication).generatedComponent() as ApplicationComponent
        val retained = component.activityRetainedComponent(null) as SingletonComponent
        val scope = y2.d_2(6, component, retained).savedStateHandle(SavedStateHandle()).viewModelLifecycle(V5.h_2()).build()
        val viewModel = FeatureServiceProvider(component, scope as ViewModelComponent, 23).get() as ReportViewModel
        val doctorUid = viewModel.cloudFileRepository.auth.currentUser!!.uid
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
    }
}
