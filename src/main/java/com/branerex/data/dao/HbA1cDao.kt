/*
 * Declares storage for HbA1c values: whole-entity writes, a patient's values as a Flow or a
 * one-shot list, and a lastSync/limit query for changed rows.
 */
package com.branerex.data.dao

import com.branerex.data.entity.HbA1cEntity
import kotlinx.coroutines.flow.Flow

/** HbA1c values. */
interface HbA1cDao {
    suspend fun insertHbA1c(hbA1c: HbA1cEntity): Long

    suspend fun updateHbA1c(hbA1c: HbA1cEntity)

    suspend fun deleteHbA1c(hbA1c: HbA1cEntity)

    suspend fun deleteHbA1cById(hbA1cId: Long)

    /** A patient's values, newest first, again after each change. */
    fun getHbA1cByPatient(patientId: Long): Flow<List<HbA1cEntity>>

    suspend fun getHbA1cByPatientList(patientId: Long): List<HbA1cEntity>

    /**
     * Null when the patient has no HbA1c value.
     */
    suspend fun getLatestHbA1c(patientId: Long): HbA1cEntity?

    suspend fun getHbA1cModifiedSince(lastSync: Long, limit: Int): List<HbA1cEntity>
}
