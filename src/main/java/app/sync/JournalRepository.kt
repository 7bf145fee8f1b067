package app.sync

import com.branerex.data.dao.JournalDao
import com.branerex.data.entity.JournalEntity
import java.time.LocalDate

/**
 * cloudBackup is a plain constructor parameter, not a stored property.
 */
class JournalRepository(
    private val journalDao: JournalDao,
    cloudBackup: BackupRepository
) {
    /** The journal's DAO, under the name the entries' loader reads. */
    val remote: JournalDao get() = journalDao

    suspend fun getEntryByDate(patientId: Long, date: LocalDate): JournalEntity? =
        journalDao.getEntryByDate(patientId, date)

    /** Écrit l'entrée et rend son id ; une nouvelle entrée est retrouvée par son patient et sa date. */
    suspend fun insertEntry(entry: JournalEntity): Long {
        journalDao.insertEntry(entry)
        return if (entry.id != 0L) entry.id else journalDao.getEntryByDate(entry.patientId, entry.date)?.id ?: 0L
    }
}
