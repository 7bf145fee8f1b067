package com.branerex.sync

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.sync.BackupRepository
import com.branerex.data.database.BranerexDatabase
import com.branerex.notifications.GlucoseMeasurementReminderWorker
import com.branerex.notifications.MedicationReminderWorker

/**
 * Construit les workers de l'application avec leurs dépendances (le rôle de la fabrique de workers
 * de Hilt) : la base locale et le dépôt de sauvegarde viennent du graphe d'injection. Un autre
 * worker donne null, et WorkManager le construit lui-même.
 */
class BranerexWorkerFactory(
    private val database: () -> BranerexDatabase,
    private val backupRepository: () -> BackupRepository
) : (Context, String, WorkerParameters) -> ListenableWorker? {

    override fun invoke(context: Context, workerClassName: String, params: WorkerParameters): ListenableWorker? =
        when (workerClassName) {
            BatchSyncWorker::class.java.name -> BatchSyncWorker(context, params, backupRepository())
            GlucoseMeasurementReminderWorker::class.java.name ->
                GlucoseMeasurementReminderWorker(context, params, database().patientDao(), database().glucoseDao())
            MedicationReminderWorker::class.java.name ->
                MedicationReminderWorker(context, params, database().medicamentDao(), database().patientDao())
            else -> null
        }
}
