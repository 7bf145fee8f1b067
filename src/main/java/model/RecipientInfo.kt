package model

/** Le destinataire d'un fichier partagé : un profil (médecin ou patient). */
typealias RecipientInfo = app.model.UserProfile

/** La ligne sous son nom : la spécialité d'un médecin, sinon l'email. */
val RecipientInfo.subtitle: String get() = specialite.ifBlank { email }
