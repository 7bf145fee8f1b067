/*
 * Declares storage for journal entries: whole-entity writes, a patient's entries as a Flow or a
 * one-shot list, single lookups by id or by patient and date, and a since/limit query for changed
 * rows.
 */
package com.branerex.data.dao

import com.branerex.data.entity.JournalEntity
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

/** Journal entries, one per patient and day. */
interface JournalDao {
    suspend fun insertEntry(entry: JournalEntity)

    suspend fun updateEntry(entry: JournalEntity)

    suspend fun deleteEntry(entry: JournalEntity)

    fun getEntriesByPatient(patientId: Long): Flow<List<JournalEntity>>

    suspend fun getEntriesByPatientList(patientId: Long): List<JournalEntity>

    /**
     * Null when no entry has this id.
     */
    suspend fun getEntryById(id: Long): JournalEntity?

    suspend fun getEntryByDate(patientId: Long, date: LocalDate): JournalEntity?

    suspend fun getEntryCount(patientId: Long): Int

    suspend fun getEntriesBetweenDates(patientId: Long, startDate: LocalDate, endDate: LocalDate): List<JournalEntity>

    suspend fun getEntriesModifiedSince(since: Long, limit: Int): List<JournalEntity>
}
