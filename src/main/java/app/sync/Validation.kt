package app.sync

/**
 * Demande de validation médicale d'une réponse de l'assistant, collection "validations". status
 * vaut "EN_ATTENTE", puis "VALIDEE" ou "REFUSEE" quand le medecin a répondu.
 */
data class Validation(
    val id: String = "",
    val requestId: String = "",
    val requestToken: String = "",
    val patientUid: String = "",
    val patientNom: String = "",
    val medecinUid: String = "",
    val medecinNom: String = "",
    val status: String = "EN_ATTENTE",
    val commentaire: String = "",
    val createdAt: Long = 0L,
    val respondedAt: Long? = null,
    val question: String = "",
    val reponse: String = "",
)
