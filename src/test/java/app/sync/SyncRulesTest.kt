/*
 * Checks the rules that the sync and sharing code rely on, against Firestore collections.
 * FirestoreCollectionSource merges a local and a remote version of a document by lastModified and
 * stores the result. JournalSyncSource sends only the days changed since a given time and lists
 * them back. A DataSharingRepository share is active only after it has been accepted or granted.
 */
package app.sync

import app.model.ConfirmationStatus
import app.model.UserRole
import com.branerex.data.entity.JournalEntity
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** The rules the sync and the shares rest on. */
@RunWith(RobolectricTestRunner::class)
class SyncRulesTest {
    private val fs = FirebaseFirestore.getInstance()

    @Test
    fun theNewestVersionWinsAMergeAndKeepsTheOthersFields() = runBlocking {
        val source = FirestoreCollectionSource(fs)
        val id = "doc${System.nanoTime()}"
        val remote = mapOf("nom" to "Ba", "poids" to 70.0, "lastModified" to 200L)
        // Local lastModified 100 is older than the remote 200, so the result is the remote map
        // plus the one local field the remote lacks, ville.
        assertEquals(remote + ("ville" to "Oran"),
            source.mergeDocuments("patients_sync", id, mapOf("nom" to "Diallo", "ville" to "Oran", "lastModified" to 100L), remote).getOrThrow())
        // Local 300 is newer, so its nom wins and the remote's poids is kept; ville is in neither
        // map, so it is missing from the returned result.
        val merged = source.mergeDocuments("patients_sync", id, mapOf("nom" to "Sow", "lastModified" to 300L), remote).getOrThrow()
        assertEquals(mapOf("nom" to "Sow", "poids" to 70.0, "lastModified" to 300L), merged)
        // The stored document still has ville from the first merge, and its id is stored as a
        // field.
        assertEquals(mapOf("id" to id, "nom" to "Sow", "poids" to 70.0, "ville" to "Oran", "lastModified" to 300L),
            source.loadCollection("patients_sync").single { it["id"] == id })
    }

    @Test
    fun onlyJournalDaysChangedSinceTheLastSyncAreSent() = runBlocking {
        val user = account("j")
        val sync = JournalSyncSource(fs, user)
        val days = (1..3).map { JournalEntity(patientId = 1, date = LocalDate.of(2030, 1, it), pas = it * 1000, lastModified = it * 100L) }
        assertEquals(3, sync.syncJournal(null, days, null).getOrThrow())
        // Since 300, only day 3, restamped 400 with 3500 steps, is newer and is sent; days 1 and
        // 2, stamped 100 and 200, are not.
        assertEquals(1, sync.syncJournal(null, days.map { if (it.pas == 3000) it.copy(pas = 3500, lastModified = 400) else it }, 300L).getOrThrow())
        // Index 0 lists the days with the newest date first, with pas read back as Long.
        assertEquals(listOf(3500L, 2000L, 1000L), sync.syncStep(0).map { it["pas"] })
        assertTrue(sync.syncStep(1).isEmpty())
        // Each day is stored under users/{uid}/journal with its date as the document id.
        assertEquals("2030-01-03", fs.collection("users").document(user.currentUid!!).collection("journal")
            .document("2030-01-03").get().await().getString("date"))
    }

    @Test
    fun aShareIsActiveOnlyOnceAcceptedAndConfirmed() = runBlocking {
        val patient = account("p").withProfile("Awa", "Diallo")
        val doctor = account("d").withProfile("Ali", "Ba", UserRole.MEDECIN)
        val owner = DataSharingRepository(fs, patient)
        val medecin = DataSharingRepository(fs, doctor)
        val shareId = medecin.sendRequest(patient.currentUid!!).getOrThrow()
        // A new request is PENDING and not yet active.
        assertEquals(listOf(ConfirmationStatus.PENDING to false), medecin.getDoctorConsents().map { it.status to it.isActive })
        owner.refuseRequest(shareId).getOrThrow()
        assertTrue(medecin.getSharings().isEmpty() && medecin.getConfirmations().single().status == ConfirmationStatus.REFUSED)
        // Even after a refusal, link() puts the share among the doctor's sharings.
        owner.link(shareId).getOrThrow()
        assertEquals(listOf(shareId), medecin.getSharings().map { it.id })
        assertEquals("Ali Ba", owner.getDoctorConfirmations().single().medecinNom)
        owner.removeShare(shareId).getOrThrow()
        assertTrue(medecin.fetchShares().isEmpty())

        // A patient who grants access himself needs no answer.
        owner.requestAccess(doctor.currentUid!!).getOrThrow()
        assertTrue(medecin.getLinkedPatients().single().isActive)
    }
}
