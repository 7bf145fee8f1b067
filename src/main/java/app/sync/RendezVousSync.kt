/*
 * Forwards rendez-vous counts and queries straight to RendezVousDao; getAllRendezVous alone adds
 * logic, reusing the DAO's upcoming-after flow with a 1970 start and an Int.MAX_VALUE limit, then
 * dropping the extra data of each row.
 */
package app.sync

import com.branerex.data.dao.RendezVousDao
import com.branerex.data.entity.RendezVousAvecPatient
import com.branerex.data.entity.RendezVousEntity
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RendezVousSync(
    @JvmField val rendezVousDao: RendezVousDao,
    cloudBackup: BackupRepository
) {
    suspend fun getCountForDate(date: LocalDate): Int = rendezVousDao.getCountForDate(date)

    suspend fun getConfirmedCountForDate(date: LocalDate): Int = rendezVousDao.getConfirmedCountForDate(date)

    suspend fun getPendingConfirmations(): List<RendezVousEntity> = rendezVousDao.getPendingConfirmations()

    /**
     * Returns RendezVousAvecPatient rows as the DAO gives them, whereas getAllRendezVous unwraps
     * the same type to its rendezVous.
     */
    suspend fun getUpcomingRendezVous(after: LocalDateTime, limit: Int): List<RendezVousAvecPatient> =
        rendezVousDao.getUpcomingRendezVous(after, limit)

    /** Tous les rendez-vous enregistrés (depuis 1970), à nouveau après chaque changement. */
    fun getAllRendezVous(): Flow<List<RendezVousEntity>> =
        rendezVousDao.getUpcomingRendezVousFlow(LocalDateTime.of(1970, 1, 1, 0, 0), Int.MAX_VALUE)
            .map { list -> list.map { it.rendezVous } }
}
