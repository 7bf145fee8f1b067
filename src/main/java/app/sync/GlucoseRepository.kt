package app.sync

import com.branerex.data.dao.GlucoseDao
import com.branerex.data.dao.HbA1cDao
import com.branerex.data.entity.GlucoseStatistics
import com.branerex.data.entity.HbA1cEntity
import com.branerex.data.entity.LectureGlucoseEntity
import com.branerex.data.entity.PatientEntity
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Lectures de glycémie et HbA1c d'un patient, leurs statistiques et leur export texte.
 * cloudBackup gives the patients of the database (the signed-in account's own, getOwnPatient).
 */
class GlucoseRepository(
    @JvmField val glucoseDao: GlucoseDao,
    @JvmField val hba1cDao: HbA1cDao,
    @JvmField val cloudBackup: BackupRepository
) {

    /** Toutes les lectures, les plus récentes d'abord, à nouveau après chaque changement. */
    fun getAllReadings(): Flow<List<LectureGlucoseEntity>> = glucoseDao.getAllLectures()

    /** Les lectures du patient, les plus récentes d'abord. */
    suspend fun getReadings(patientId: Long): List<LectureGlucoseEntity> = glucoseDao.getLecturesByPatientList(patientId)

    suspend fun getLatestReading(patientId: Long): LectureGlucoseEntity? = glucoseDao.getLatestReading(patientId)

    suspend fun getLatestHbA1c(patientId: Long): HbA1cEntity? = hba1cDao.getLatestHbA1c(patientId)

    /** Les HbA1c du patient, la plus récente d'abord. */
    suspend fun getLastHbA1c(patientId: Long): List<HbA1cEntity> = hba1cDao.getHbA1cByPatientList(patientId)

    /** Statistiques des [days] derniers jours. */
    suspend fun getStatistics(patientId: Long, days: Int): GlucoseStatistics =
        glucoseDao.getStatistics(patientId, LocalDateTime.now().minusDays(days.toLong()))

    /** Glycémie moyenne des 30 derniers jours, 0.0 sans lecture. */
    suspend fun getAverageGlucose(patientId: Long): Double =
        glucoseDao.getAverageGlucose(patientId, LocalDateTime.now().minusDays(30)) ?: 0.0

    /** Glycémie moyenne du jour, 0.0 sans lecture. */
    suspend fun averageGlucose(patientId: Long): Double =
        glucoseDao.getAverageGlucose(patientId, LocalDate.now().atStartOfDay()) ?: 0.0

    /**
     * HbA1c estimée (%) depuis la moyenne des 90 derniers jours ; null avec moins de 10 lectures.
     */
    suspend fun estimateHbA1c(patientId: Long): Double? {
        val stats = getStatistics(patientId, 90)
        if (stats.totalLectures < 10 || stats.moyenne <= 0) return null
        return HbA1cEntity.estimerDepuisGlycemieMoyenne(stats.moyenne)
    }

    companion object {
        private val DATE_HEURE = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")
        private val DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy")

        /** Export texte (sections séparées, lignes CSV « ; ») du patient, de ses statistiques et de ses historiques. */
        @JvmStatic
        fun buildExport(
            patient: PatientEntity?,
            statistics: GlucoseStatistics?,
            glucoseHistory: List<LectureGlucoseEntity>,
            hba1cHistory: List<HbA1cEntity>
        ): String = buildString {
            appendLine("=== Export glycémie ===")
            if (patient != null) {
                appendLine("Patient;${patient.nomComplet}")
                appendLine("Age;${patient.age}")
                appendLine("Type de diabete;${patient.typeDiabete.name}")
            }
            if (statistics != null) {
                appendLine()
                appendLine("=== Statistiques ===")
                appendLine("Moyenne (mg/dL);${"%.1f".format(statistics.moyenne)}")
                appendLine("Minimum (mg/dL);${"%.1f".format(statistics.minimum)}")
                appendLine("Maximum (mg/dL);${"%.1f".format(statistics.maximum)}")
                appendLine("Lectures;${statistics.totalLectures}")
                appendLine("Dans la cible (%);${"%.1f".format(statistics.timeInRange)}")
                appendLine("Sous la cible (%);${"%.1f".format(statistics.timeBelowRange)}")
                appendLine("Au-dessus de la cible (%);${"%.1f".format(statistics.timeAboveRange)}")
                appendLine("Hypoglycemies;${statistics.hypoglycemies}")
            }
            appendLine()
            appendLine("=== Lectures ===")
            appendLine("Date;Valeur (mg/dL);Contexte;Notes")
            for (l in glucoseHistory) {
                appendLine("${l.dateHeure.format(DATE_HEURE)};${l.valeur};${l.contexte.displayName};${l.notes}")
            }
            appendLine()
            appendLine("=== HbA1c ===")
            appendLine("Date;Valeur (%);Laboratoire;Estimation")
            for (h in hba1cHistory) {
                appendLine("${h.dateMesure.format(DATE)};${h.valeur};${h.laboratoire};${if (h.estEstimation) "oui" else "non"}")
            }
        }
    }
}
