/*
 * Runs BatchSyncWorker through the app's work manager, built by BranerexWorkerFactory, and checks
 * three outcomes. Pending operations reach the signed-in user's Firestore backup and leave the
 * queue. While signed out, nothing leaves the queue. A run that keeps failing is retried until
 * MAX_ATTEMPTS and then marked FAILED. open() gives each test a fresh database and registers the
 * factory and the work before the test calls runDueWork.
 */
package com.branerex.sync

import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import app.sync.BackupRepository
import com.branerex.data.database.BranerexDatabase
import com.branerex.data.entity.PendingOperationEntity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.DatabaseBase

/** BatchSyncWorker enqueued as MainActivity does at start, built by the app's worker factory. */
@RunWith(RobolectricTestRunner::class)
class BatchSyncWorkerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var db: BranerexDatabase
    private val workManager get() = q2.p_2.G(app)

    @Before
    fun open() {
        db = DatabaseBase.databaseBuilder(app, BranerexDatabase::class.java, null).build()
        val repository = BackupRepository(db, db.patientDao(), db.glucoseDao(), db.hba1cDao(), db.medicamentDao(),
            db.rendezVousDao(), db.journalDao(), db.pendingOperationDao())
        // The factory's lambdas give the worker this test's db and repository, so whatever the
        // worker does shows up through db here.
        workManager.workerFactory = BranerexWorkerFactory({ db }, { repository })
        // batch_sync_startup is the key the failure test later looks up in
        // workManager.uniqueNames.
        q2.m_2(workManager, "batch_sync_startup", 1, listOf(p2.w_2(BatchSyncWorker::class.java).a())).R()
    }

    @After
    fun close() {
        if (::db.isInitialized) db.close()
        // Signs the test account back in after signedOutNothingIsSynced signs out, since
        // pendingOperationsArePushedThenCleared needs currentUser and JUnit does not fix the order
        // of tests.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("patient@branerex.local", "branerex")
    }

    private fun pending(documentId: String) = runBlocking {
        db.pendingOperationDao().insert(PendingOperationEntity(operationType = "SET", collection = "glucose",
            documentId = documentId, payload = """{"valeur":142.5,"contexte":"A_JEUN"}"""))
    }

    @Test
    fun pendingOperationsArePushedThenCleared() = runBlocking {
        // A nanoTime id keeps this document apart from any left in the backups collection by
        // earlier runs.
        val documentId = "op-${System.nanoTime()}"
        pending(documentId)

        // single() also fails unless exactly one work item was due.
        assertTrue(workManager.runDueWork().single().result is ListenableWorker.Result.Success)
        assertEquals(0, db.pendingOperationDao().pendingCount())
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val doc = FirebaseFirestore.getInstance().collection("backups").document(uid)
            .collection("glucose").document(documentId).get().await()
        assertEquals(142.5, doc.getDouble("valeur")!!, 0.0)
    }

    @Test
    fun signedOutNothingIsSynced() = runBlocking {
        pending("op-signed-out")
        FirebaseAuth.getInstance().signOut()

        assertTrue(workManager.runDueWork().single().result is ListenableWorker.Result.Success)
        // A signed-out run still reports Success, but the operation stays queued for a later run.
        assertEquals(1, db.pendingOperationDao().pendingCount())
    }

    @Test
    fun aFailedSyncIsRetriedThenFails() {
        // The closed database is what makes every attempt fail here.
        db.close()
        val start = System.currentTimeMillis()
        var now = start
        workManager.clock = { now }
        val results = (1..BatchSyncWorker.MAX_ATTEMPTS).map {
            // Each attempt moves the work clock six hours ahead, so the retried work is due again
            // on the next runDueWork.
            now += 6 * 3_600_000L
            workManager.runDueWork().single().result.toString()
        }
        // The list has MAX_ATTEMPTS entries, so this expects three: two Retry results, then
        // Failure on the last attempt.
        assertEquals(listOf("Retry", "Retry", "Failure"), results)
        assertEquals(WorkInfo.State.FAILED, workManager.uniqueNames.getValue("batch_sync_startup").single().state)
    }
}
