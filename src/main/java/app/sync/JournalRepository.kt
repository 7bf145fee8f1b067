package app.sync

import com.branerex.data.dao.JournalDao

/**
 * cloudBackup is a plain constructor parameter, not a stored property.
 */
class JournalRepository(
    private val journalDao: JournalDao,
    cloudBackup: BackupRepository
) {

}
