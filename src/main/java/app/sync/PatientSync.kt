package app.sync

import com.branerex.data.dao.PatientDao

/**
 * cloudBackup is only a constructor parameter and is not stored as a property.
 */
class PatientSync(
    @JvmField val patientDao: PatientDao,
    cloudBackup: BackupRepository
)
