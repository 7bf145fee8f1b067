package app.sync

import com.branerex.data.dao.PatientDao
import com.branerex.data.entity.PatientEntity
import kotlinx.coroutines.flow.Flow

/**
 * cloudBackup is only a constructor parameter and is not stored as a property.
 */
class PatientSync(
    @JvmField val patientDao: PatientDao,
    cloudBackup: BackupRepository
) {
    suspend fun getPatientById(patientId: Long): PatientEntity? = patientDao.getPatientById(patientId)

    fun getAllPatients(): Flow<List<PatientEntity>> = patientDao.getAllPatients()

    suspend fun getAllPatientsList(): List<PatientEntity> = patientDao.getAllPatientsList()

    suspend fun getPatientCount(): Int = patientDao.getAllPatientsList().size
}
