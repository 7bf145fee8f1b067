package app.viewmodel

/**
 * Charge utile pour un partage WhatsApp : numéro, lien de téléchargement,
 * nom du fichier (facultatif) et message d'introduction.
 */
data class WhatsappSharePayload(
    val phone: String,
    val downloadUrl: String,
    val fileName: String?,
    val intro: String
)
