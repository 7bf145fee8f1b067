/*
 * Uploads to Firestore only the local records changed since a given timestamp, guarded by the
 * repository's sync lock. backup() reads six DAOs and returns early when there is no signed-in
 * user, when the lock is already held, or when nothing changed. When the change count exceeds the
 * repository threshold, it hands over to the repository's full backup. Otherwise it merges every
 * changed record in batches of batchSize and then updates the metadata document. The lock is
 * released in finally unless it was already released before that handover.
 */
package app.sync

import com.google.firebase.firestore.SetOptions

import kotlinx.coroutines.tasks.await

/**
 * Backup incremental : ne synchronise que les entites modifiees depuis le
 * timestamp donne, et seulement si le delta entre en dessous du seuil.
 *
 * Heuristique de bascule : si plus de `fullBackupThreshold` documents ont ete
 * modifies depuis la derniere sauvegarde, on bascule sur `fullBackup()`.
 */
class IncrementalBackupCoroutine(
    val repository: BackupRepository,
    /** Tout ce qui a ete modifie depuis ce timestamp est synchronise. */
    private val sinceTimestamp: Long
) {

    /**
     * The success value is the number of documents uploaded. A value of 0 covers both a busy lock
     * and an empty delta, so callers cannot tell these cases apart from the number alone.
     */
    suspend fun backup(): Result<Int> {
        val uid = repository.auth.currentUser?.uid
            ?: return Result.failure(Exception("Non connecte"))

        // tryLock does not wait, so a concurrent sync makes this call return success(0) instead of
        // queueing. The variable is a var because the threshold path clears it.
        var lockAcquired = repository.syncLock.tryLock()
        if (!lockAcquired) {
            android.util.Log.d("CloudBackup", "Sync already in progress \u2014 skipping incremental backup")
            return Result.success(0)
        }

        return try {
            val backupRef = repository.firestore.collection("backups").document(uid)

            // Collecte des deltas
            val patients = repository.patientDao.getPatientsModifiedSince(sinceTimestamp, 2000)
            val glucoseLectures = repository.glucoseDao.getLecturesModifiedSince(sinceTimestamp, 5000)
            val hba1cResults = repository.hba1cDao.getHbA1cModifiedSince(sinceTimestamp, 2000)
            val medicaments = repository.medicamentDao.getMedicamentsModifiedSince(sinceTimestamp, 2000)
            val rendezvous = repository.rendezVousDao.getRendezVousModifiedSince(sinceTimestamp, 2000)
            val journal = repository.journalDao.getEntriesModifiedSince(sinceTimestamp, 2000)

            val totalDelta = patients.size + glucoseLectures.size + hba1cResults.size +
                medicaments.size + rendezvous.size + journal.size

            // Returning here still runs the finally block, which releases the lock.
            if (totalDelta == 0) {
                android.util.Log.d("CloudBackup", "Incremental backup : aucun delta depuis $sinceTimestamp")
                return Result.success(0)
            }

            // Bascule sur full backup si le delta est trop gros
            val threshold = repository.fullBackupThreshold
            // The comparison is strict: with a threshold of 500, a delta of 500 stays incremental
            // and 501 switches to full backup.
            if (totalDelta > threshold) {
                android.util.Log.d(
                    "CloudBackup",
                    "Incremental backup : $totalDelta docs > threshold $threshold, bascule sur full backup"
                )
                // Libere le verrou avant la sauvegarde complete
                lockAcquired = false
                // Clearing the flag first stops finally from unlocking a second time, and
                // fullBackup then runs without this call holding the lock.
                repository.syncLock.unlock()
                return repository.fullBackup()
            }

            // Delta incremental : on ecrase les docs modifies (merge)
            val items = buildList {
                // Document ids are the entity ids as strings, so a record that changes again
                // overwrites the same remote document.
                patients.forEach { add(BackupItem("patients", it.id.toString(), repository.patientToMap(it))) }
                glucoseLectures.forEach { add(BackupItem("glucose", it.id.toString(), repository.glucoseToMap(it))) }
                hba1cResults.forEach { add(BackupItem("hba1c", it.id.toString(), repository.hba1cToMap(it))) }
                medicaments.forEach { add(BackupItem("medicaments", it.id.toString(), repository.medicamentToMap(it))) }
                rendezvous.forEach { add(BackupItem("rendezvous", it.id.toString(), repository.rendezvousToMap(it))) }
                journal.forEach { add(BackupItem("journal", it.id.toString(), repository.journalToMap(it))) }
            }

            // For example, 1200 items with a batchSize of 500 give batches of 500, 500 and 200,
            // each committed and awaited in turn. If a later commit fails, earlier batches stay
            // written and the metadata is not updated. A non-positive batchSize makes chunked
            // throw, which is caught below and returned as a failure.
            for (batch in items.chunked(repository.batchSize)) {
                val writeBatch = repository.firestore.batch()
                for (item in batch) {
                    // Merge keeps any remote fields that are absent from the local map.
                    writeBatch.set(
                        backupRef.collection(item.collection).document(item.id),
                        item.map,
                        SetOptions.merge()
                    )
                }
                writeBatch.commit().await()
            }

            // This is written only after every batch has committed. Merge preserves other fields
            // in the info document, and lastBackupAt is a zoneless local time string.
            backupRef.collection("metadata").document("info")
                .set(mapOf(
                    "lastBackupAt" to java.time.LocalDateTime.now().toString(),
                    "lastBackupKind" to "incremental",
                    "lastIncrementalDelta" to totalDelta
                ), SetOptions.merge())
                .await()

            android.util.Log.d("CloudBackup", "Incremental backup: $totalDelta docs uploaded (delta since $sinceTimestamp)")
            Result.success(totalDelta)
        } catch (e: Exception) {
            android.util.Log.e("CloudBackup", "Incremental backup failed", e)
            Result.failure(e)
        } finally {
            // Unlocks only while this call still holds the lock.
            if (lockAcquired) repository.syncLock.unlock()
        }
    }
}
