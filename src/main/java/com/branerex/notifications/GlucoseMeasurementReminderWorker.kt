/*
 * A WorkManager coroutine worker that loads every patient, counts each one's glucose readings for
 * today's date, and shows a measurement reminder for each patient with zero readings. Any
 * exception stops the loop and reports failure.
 */
package com.branerex.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.branerex.util.AppUtils
import com.branerex.data.dao.GlucoseDao
import com.branerex.data.dao.PatientDao
import java.time.LocalDate

class GlucoseMeasurementReminderWorker(
    context: Context,
    params: WorkerParameters,
    private val patientDao: PatientDao,
    private val glucoseDao: GlucoseDao
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            val patients = patientDao.getAllPatientsList()
            patients.forEach { patient ->
                val todayLectures = glucoseDao.getReadingsCountForDate(patient.id, LocalDate.now())
                if (todayLectures == 0) {
                    AppUtils.showMeasurementReminder(applicationContext, patient.id, patient.nomComplet)
                }
            }
            Result.success()
        } catch (e: Exception) {
            // Failure, not retry, so WorkManager does not rerun this attempt, and patients after
            // the one that threw get no reminder this run.
            Result.failure()
        }
    }
}
