/*
 * Writes a profile to the Firestore users document whose id is medecin.uid. Fixed keys come first,
 * and optional keys are added only when non-null or non-blank. set runs without merge, so omitted
 * keys are absent from the stored document.
 */
package app.sync

import app.model.Medecin
import app.model.UserProfile
import kotlinx.coroutines.tasks.await

/**
 * Enregistre le profil de l'utilisateur dans Firestore (collection "users").
 * Les champs facultatifs nuls ou vides ne sont pas écrits.
 */
suspend fun AuthRepository.saveProfile(medecin: Medecin, profile: UserProfile): Void? {
    // These keys are always written, and a null value here is stored as a null field.
    val map = mutableMapOf<String, Any?>(
        "uid" to profile.uid,
        "email" to profile.email,
        "nom" to profile.nom,
        "prenom" to profile.prenom,
        "role" to profile.role.name,
        "telephone" to profile.telephone,
        "createdAt" to profile.createdAt
    )
    // Measurements are skipped only when null, so a zero is still written.
    profile.poids?.let { map["poids"] = it }
    profile.taille?.let { map["taille"] = it }
    profile.tourDeTaille?.let { map["tourDeTaille"] = it }
    profile.masseGrasse?.let { map["masseGrasse"] = it }
    // isNotBlank also drops values made only of spaces.
    if (profile.specialite.isNotBlank()) map["specialite"] = profile.specialite
    if (profile.numeroOrdre.isNotBlank()) map["numeroOrdre"] = profile.numeroOrdre
    if (profile.structureSante.isNotBlank()) map["structureSante"] = profile.structureSante
    profile.anneesExperience?.let { map["anneesExperience"] = it }
    if (profile.modeConsultation.isNotBlank()) map["modeConsultation"] = profile.modeConsultation
    if (profile.disponibilite.isNotBlank()) map["disponibilite"] = profile.disponibilite
    if (profile.joursGarde.isNotBlank()) map["joursGarde"] = profile.joursGarde
    if (profile.languesParlees.isNotBlank()) map["languesParlees"] = profile.languesParlees
    map["ratingSum"] = profile.ratingSum
    map["reviewCount"] = profile.reviewCount
    map["consultationCount"] = profile.consultationCount
    // Each coordinate is checked on its own, so one may be stored without the other.
    profile.latitude?.let { map["latitude"] = it }
    profile.longitude?.let { map["longitude"] = it }
    if (profile.ville.isNotBlank()) map["ville"] = profile.ville
    if (profile.adresse.isNotBlank()) map["adresse"] = profile.adresse
    // await suspends until the write ends and throws its failure to the caller.
    return firestore.collection("users").document(medecin.uid)
        .set(map)
        .await()
}
