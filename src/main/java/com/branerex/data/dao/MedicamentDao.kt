package com.branerex.data.dao

import com.branerex.data.entity.MedicamentEntity
import com.branerex.data.entity.RappelMedicament
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

/** Medications and their reminders. A medication is active on a date until its dateFin, if any. */
interface MedicamentDao {
    suspend fun insertMedicament(medicament: MedicamentEntity): Long

    suspend fun insertMedicaments(medicaments: List<MedicamentEntity>)

    suspend fun updateMedicament(medicament: MedicamentEntity)

    suspend fun deleteMedicament(medicament: MedicamentEntity)

    suspend fun deleteMedicamentById(medicamentId: Long)

    suspend fun deleteAllPatientMedicaments(patientId: Long)

    suspend fun updateActifStatus(medicamentId: Long, actif: Boolean)

    suspend fun updateRappelStatus(medicamentId: Long, enabled: Boolean)

    suspend fun getMedicamentById(medicamentId: Long): MedicamentEntity?

    /** A patient's medications, active ones first, by name, again after each change. */
    fun getMedicamentsByPatient(patientId: Long): Flow<List<MedicamentEntity>>

    suspend fun getMedicamentsByPatientList(patientId: Long): List<MedicamentEntity>

    suspend fun getAllActiveMedicaments(date: LocalDate): List<MedicamentEntity>

    suspend fun getActiveMedicamentsWithReminders(date: LocalDate): List<MedicamentEntity>

    suspend fun getActiveMedicamentCount(patientId: Long, date: LocalDate): Int

    /** Reminders due between startHour and endHour (both included), with their patients. */
    suspend fun getRappelsForHourRange(startHour: Int, endHour: Int, date: LocalDate): List<RappelMedicament>

    fun getAllRappelsFlow(date: LocalDate): Flow<List<RappelMedicament>>

    suspend fun getMedicamentsModifiedSince(lastSync: Long, limit: Int): List<MedicamentEntity>
}
