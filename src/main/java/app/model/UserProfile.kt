package app.model

import com.google.firebase.firestore.DocumentSnapshot

/**
 * Profil d'un utilisateur (patient ou medecin) tel qu'il est stocké dans Firestore, collection
 * "users", document nommé par son uid. Les champs medecin restent vides pour un patient.
 */
data class UserProfile(
    val uid: String = "",
    val email: String = "",
    val nom: String = "",
    val prenom: String = "",
    val role: UserRole = UserRole.PATIENT,
    val telephone: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val poids: Double? = null,
    val taille: Double? = null,
    val tourDeTaille: Double? = null,
    val masseGrasse: Double? = null,
    val specialite: String = "",
    val numeroOrdre: String = "",
    val structureSante: String = "",
    val anneesExperience: Int? = null,
    val modeConsultation: String = "",
    val disponibilite: String = "",
    val joursGarde: String = "",
    val languesParlees: String = "",
    val ratingSum: Double = 0.0,
    val reviewCount: Int = 0,
    val consultationCount: Int = 0,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val ville: String = "",
    val adresse: String = "",
) {
    /** L'identifiant du profil est son uid. */
    val id: String get() = uid

    /** Le nom affiché : prénom puis nom, l'email quand les deux manquent. */
    val displayName: String get() = fullName().ifBlank { email }

    fun fullName(): String = "$prenom $nom".trim()

    /** La note moyenne des avis (0 sans avis), que lisent les tris des médecins. */
    val score: Double get() = if (reviewCount > 0) ratingSum / reviewCount else 0.0

    /** Le nom affiché, sous le nom que lisent les clés de liste. */
    val name: String get() = displayName

    companion object {
        /** Lit un document "users" ; null quand il n'existe pas. */
        fun fromDocument(doc: DocumentSnapshot): UserProfile? {
            if (!doc.exists()) return null
            return UserProfile(
                uid = doc.getString("uid") ?: doc.id,
                email = doc.getString("email") ?: "",
                nom = doc.getString("nom") ?: "",
                prenom = doc.getString("prenom") ?: "",
                role = UserRole.fromString(doc.getString("role")),
                // Le profil enregistre le téléphone sous "phone" (ProfileRoute), comme le lit PatientProfileLoader.
                telephone = doc.getString("phone") ?: doc.getString("telephone") ?: "",
                createdAt = doc.getLong("createdAt") ?: 0L,
                poids = doc.getDouble("poids"),
                taille = doc.getDouble("taille"),
                // Le profil enregistre le tour de taille sous "tourTaille" (InviteFormContent, ProfileRoute).
                tourDeTaille = doc.getDouble("tourTaille"),
                masseGrasse = doc.getDouble("masseGrasse"),
                specialite = doc.getString("specialite") ?: "",
                numeroOrdre = doc.getString("numeroOrdre") ?: "",
                structureSante = doc.getString("structureSante") ?: "",
                anneesExperience = doc.getLong("anneesExperience")?.toInt(),
                modeConsultation = doc.getString("modeConsultation") ?: "",
                disponibilite = doc.getString("disponibilite") ?: "",
                joursGarde = doc.getString("joursGarde") ?: "",
                languesParlees = doc.getString("languesParlees") ?: "",
                ratingSum = doc.getDouble("ratingSum") ?: 0.0,
                reviewCount = doc.getLong("reviewCount")?.toInt() ?: 0,
                consultationCount = doc.getLong("consultationCount")?.toInt() ?: 0,
                latitude = doc.getDouble("latitude"),
                longitude = doc.getDouble("longitude"),
                ville = doc.getString("ville") ?: "",
                adresse = doc.getString("adresse") ?: "",
            )
        }
    }
}
