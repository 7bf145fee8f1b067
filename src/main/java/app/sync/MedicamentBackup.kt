package app.sync

import com.branerex.data.dao.MedicamentDao

// cloudBackup is required by the constructor but not kept
class MedicamentBackup(
    val medicamentDao: MedicamentDao,
    cloudBackup: BackupRepository
)
