/*
 * Holds the patient, location and auth repositories and offers a suspend lookup that returns the
 * first stored patient from the patient DAO.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.sync.AuthRepository
import app.sync.LocationFetcher
import app.sync.PatientSync
import com.branerex.data.entity.PatientEntity

class PatientLookupViewModel(
    private val patientRepository: PatientSync,
    @JvmField val locationRepository: LocationFetcher,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Returns null both when no patient is stored and when the DAO query throws, so callers cannot
     * tell the two cases apart.
     */
    suspend fun fetchFirstPatient(): PatientEntity? {
        return try {
            patientRepository.patientDao.getAllPatientsList().firstOrNull()
        } catch (e: Exception) { null }
    }
}
