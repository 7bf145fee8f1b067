/*
 * A WorkManager coroutine worker that loads the medications active on today's date and, for each
 * one whose reminder flag is set, looks up its patient and shows a reminder. A medication whose
 * patient lookup returns null is skipped; any exception ends the run with failure.
 */
package com.branerex.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.branerex.util.AppUtils
import com.branerex.data.dao.MedicamentDao
import com.branerex.data.dao.PatientDao
import java.time.LocalDate

class MedicationReminderWorker(
    context: Context,
    params: WorkerParameters,
    private val medicamentDao: MedicamentDao,
    private val patientDao: PatientDao
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            val meds = medicamentDao.getAllActiveMedicaments(LocalDate.now())
            meds.forEach { med ->
                if (med.rappelActive) {
                    val patient = patientDao.getPatientById(med.patientId)
                    if (patient != null) {
                        // The label is name and dosage joined by one space, e.g. Metformine and
                        // 500 mg give Metformine 500 mg.
                        AppUtils.showMedicamentReminder(
                            applicationContext, med.id, "${med.nom} ${med.dosage}", patient.nomComplet
                        )
                    }
                }
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
