package com.branerex.data.dao

import com.branerex.data.entity.PatientEntity
import kotlinx.coroutines.flow.Flow

/** Patients: saved, listed, searched, updated and deleted (their readings and the rest go with them). */
interface PatientDao {
    suspend fun insertPatient(patient: PatientEntity): Long

    suspend fun updatePatient(patient: PatientEntity)

    suspend fun deletePatient(patient: PatientEntity)

    suspend fun deletePatientById(patientId: Long)

    suspend fun getPatientById(patientId: Long): PatientEntity?

    /** All patients by name, again after each change. */
    fun getAllPatients(): Flow<List<PatientEntity>>

    suspend fun getAllPatientsList(): List<PatientEntity>

    /** Patients whose nom or prénom contains query, by name. */
    fun searchPatients(query: String): Flow<List<PatientEntity>>

    suspend fun getPatientsModifiedSince(lastSync: Long, limit: Int): List<PatientEntity>
}
