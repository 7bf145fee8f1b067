package com.branerex.sync

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.sync.BackupRepository

/**
 * Synchronisation par lot, programmée par MainActivity (toutes les 6 h et une fois au démarrage) :
 * rejoue les opérations en attente puis sauvegarde ce qui a changé depuis la dernière sauvegarde.
 */
class BatchSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val backupRepository: BackupRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Sans utilisateur connecté il n'y a rien à synchroniser : le travail est terminé.
        if (backupRepository.auth.currentUser == null) return Result.success()
        val result = backupRepository.syncBackup()
        return if (result.isSuccess) {
            Log.d("BatchSyncWorker", "Batch sync done: ${result.getOrNull()} docs")
            Result.success()
        } else if (runAttemptCount < MAX_ATTEMPTS - 1) {
            // Échec (réseau, Firestore) : WorkManager relance plus tard, au plus MAX_ATTEMPTS fois.
            Result.retry()
        } else {
            Result.failure()
        }
    }

    companion object {
        const val MAX_ATTEMPTS = 3
    }
}
