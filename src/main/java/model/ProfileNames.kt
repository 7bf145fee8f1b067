package model

/** Le profil d'un utilisateur, sous le nom que lisent les cartes de médecin. */
typealias UserProfile = app.model.UserProfile

/** Le nom du médecin (prénom puis nom), sa spécialité, sa note moyenne et son établissement. */
val UserProfile.fullName: String get() = fullName()
val UserProfile.specialty: String get() = specialite
val UserProfile.rating: Double get() = score
val UserProfile.description: String get() = structureSante
