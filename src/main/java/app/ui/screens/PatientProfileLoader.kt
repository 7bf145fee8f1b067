/*
 * Fills a profile screen's state holders for the given user from the Firestore "users" document
 * keyed by uid. It then fills missing body measurements from the first local patient record and
 * clears the loading flag. Numbers become display strings, and zero or negative measurements show
 * as empty. Any failure reading Firestore is swallowed, except cancellation, so the local fallback
 * still runs. With no user, nothing is read and isLoading keeps its value.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.viewmodel.PatientLookupViewModel
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

internal suspend fun loadPatientProfile(
    selected: FirebaseUser?,
    firestore: FirebaseFirestore,
    roomRepo: PatientLookupViewModel,
    nom: MutableState<String>,
    telephone: MutableState<String>,
    userRole: MutableState<String>,
    tailleStr: MutableState<String>,
    poidsStr: MutableState<String>,
    tourTailleStr: MutableState<String>,
    masseGrasseStr: MutableState<String>,
    specialite: MutableState<String>,
    numeroOrdre: MutableState<String>,
    structureSante: MutableState<String>,
    anneesExperience: MutableState<String>,
    modeConsultation: MutableState<String>,
    disponibilite: MutableState<String>,
    joursGarde: MutableState<String>,
    languesParlees: MutableState<String>,
    ville: MutableState<String>,
    adresse: MutableState<String>,
    latitude: MutableState<Double?>,
    longitude: MutableState<Double?>,
    photoURL: MutableState<String?>,
    isLoading: MutableState<Boolean>
) {
    if (selected == null) return
    try {
        val uid = selected.uid
        val doc = firestore.collection("users").document(uid).get().await()
        if (doc.exists()) {
            // Tries "name", then "nom", then the auth display name, then an empty string.
            nom.value = doc.getString("name") ?: doc.getString("nom") ?: selected.displayName ?: ""
            telephone.value = doc.getString("phone") ?: doc.getString("telephone") ?: ""
            // A missing role becomes "patient", and any stored role is lowercased, so "Medecin" is
            // stored as "medecin".
            userRole.value = (doc.getString("role") ?: "patient").lowercase()
            // Height is truncated, not rounded: 175.9 shows as "175", and 0.0 shows as "".
            tailleStr.value = doc.getDouble("taille")?.let { if (it > 0.0) it.toInt().toString() else "" } ?: ""
            // One decimal in the default locale, so 72.25 shows as "72.3", or "72,3" where a comma
            // is the decimal separator.
            poidsStr.value = doc.getDouble("poids")?.let { if (it > 0.0) String.format("%.1f", it) else "" } ?: ""
            tourTailleStr.value = doc.getDouble("tourTaille")?.let { if (it > 0.0) it.toInt().toString() else "" } ?: ""
            masseGrasseStr.value = doc.getDouble("masseGrasse")?.let { if (it > 0.0) String.format("%.1f", it) else "" } ?: ""
            specialite.value = doc.getString("specialite") ?: ""
            numeroOrdre.value = doc.getString("numeroOrdre") ?: ""
            structureSante.value = doc.getString("structureSante") ?: ""
            anneesExperience.value = doc.getLong("anneesExperience")?.toString() ?: ""
            modeConsultation.value = doc.getString("modeConsultation") ?: ""
            disponibilite.value = doc.getString("disponibilite") ?: ""
            joursGarde.value = doc.getString("joursGarde") ?: ""
            languesParlees.value = doc.getString("languesParlees") ?: ""
            ville.value = doc.getString("ville") ?: ""
            adresse.value = doc.getString("adresse") ?: ""
            latitude.value = doc.getDouble("latitude")
            longitude.value = doc.getDouble("longitude")
            val photo = doc.getString("photoURL")
            if (!photo.isNullOrBlank()) {
                photoURL.value = photo
            } else {
                val uri = selected.photoUrl?.toString()
                if (uri != null && uri.isNotBlank() && !uri.startsWith("gs://")) photoURL.value = uri
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine actually stops. Other errors leave
        // whichever fields were already assigned.
        throw e
    } catch (_: Exception) {}

    // Fall back to the local patient record when height or weight is missing
    if (tailleStr.value.isBlank() || poidsStr.value.isBlank()) {
        val first = roomRepo.fetchFirstPatient()
        if (first != null) {
            // Only blank fields are filled, so Firestore values take precedence. Waist and fat
            // mass are filled here only when height or weight was also blank.
            if (tailleStr.value.isBlank()) tailleStr.value = first.taille?.toInt()?.toString() ?: ""
            if (poidsStr.value.isBlank()) poidsStr.value = first.poids?.let { String.format("%.1f", it) } ?: ""
            if (tourTailleStr.value.isBlank()) tourTailleStr.value = first.tourDeTaille?.toInt()?.toString() ?: ""
            if (masseGrasseStr.value.isBlank()) masseGrasseStr.value = first.masseGrasse?.let { String.format("%.1f", it) } ?: ""
        }
    }

    // Reached after a successful read, a missing document, or a swallowed error alike.
    isLoading.value = false
}
