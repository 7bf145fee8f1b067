/*
 * Reads a patient's active medication count and the reminders in an hour range by passing each
 * call straight to the medicament DAO.
 */
package app.sync

import com.branerex.data.dao.MedicamentDao
import com.branerex.data.entity.RappelMedicament
import java.time.LocalDate

// cloudBackup is required by the constructor but not kept
class MedicamentBackup(
    val medicamentDao: MedicamentDao,
    cloudBackup: BackupRepository
) {
    suspend fun getActiveMedicamentCount(patientId: Long, date: LocalDate): Int =
        medicamentDao.getActiveMedicamentCount(patientId, date)

    /**
     * Hour bounds go to the DAO unchanged, with no check here that startHour precedes endHour.
     */
    suspend fun getRappelsForHourRange(startHour: Int, endHour: Int, today: LocalDate): List<RappelMedicament> =
        medicamentDao.getRappelsForHourRange(startHour, endHour, today)
}
