package com.branerex.data.database

import android.content.Context
import app.db.migration.BranerexDatabaseMigration
import com.branerex.data.dao.AiCacheDao
import com.branerex.data.dao.GlucoseDao
import com.branerex.data.dao.HbA1cDao
import com.branerex.data.dao.JournalDao
import com.branerex.data.dao.MedicamentDao
import com.branerex.data.dao.PatientDao
import com.branerex.data.dao.PendingOperationDao
import com.branerex.data.dao.RendezVousDao
import persistence.DatabaseBase

/**
 * The app's local database (version 9): patients and, for each, glucose readings, HbA1c values,
 * medications, appointments and journal entries, which are deleted with their patient; beside
 * them the pending sync operations and the AI answer cache.
 */
abstract class BranerexDatabase : DatabaseBase() {
    abstract fun patientDao(): PatientDao

    abstract fun glucoseDao(): GlucoseDao

    abstract fun hba1cDao(): HbA1cDao

    abstract fun medicamentDao(): MedicamentDao

    abstract fun rendezVousDao(): RendezVousDao

    abstract fun journalDao(): JournalDao

    abstract fun pendingOperationDao(): PendingOperationDao

    abstract fun aiCacheDao(): AiCacheDao

    companion object {
        const val DATABASE_NAME = "branerex_database"
        const val VERSION = 9

        /** One step per version, 1 to 2 up to 8 to 9. */
        @JvmField
        val MIGRATIONS = Array(VERSION - 1) { step -> BranerexDatabaseMigration(step + 1, step + 2, step) }

        @Volatile
        private var instance: BranerexDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): BranerexDatabase =
            instance ?: synchronized(this) {
                instance ?: DatabaseBase.databaseBuilder(context.applicationContext, BranerexDatabase::class.java, DATABASE_NAME)
                    .addMigrations(*MIGRATIONS)
                    .build()
                    .also { instance = it }
            }
    }
}
