package app.sync

import com.branerex.data.dao.RendezVousDao

/**
 * cloudBackup is only a constructor parameter and is not stored as a property.
 */
class RendezVousSync(
    @JvmField val rendezVousDao: RendezVousDao,
    cloudBackup: BackupRepository
)
