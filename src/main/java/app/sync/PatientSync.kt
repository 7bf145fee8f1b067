package app.sync

import com.branerex.data.dao.PatientDao
import com.branerex.data.entity.PatientEntity
import com.google.firebase.auth.FirebaseAuth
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

    /** Le patient local du compte connecté (getOwnPatient). */
    suspend fun getOwnPatient(): PatientEntity? = patientDao.getOwnPatient()
}

/**
 * Le patient local du compte connecté : la fiche qui porte l'e-mail du compte (le patient la crée
 * sous « Mes patients »). Null sans compte ou sans fiche ; un médecin ouvre ses patients par leur id.
 */
suspend fun PatientDao.getOwnPatient(): PatientEntity? {
    val email = FirebaseAuth.getInstance().currentUser?.email?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    return getAllPatientsList().firstOrNull { it.email.trim().equals(email, ignoreCase = true) }
}
