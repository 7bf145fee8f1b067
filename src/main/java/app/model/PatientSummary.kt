package app.model

/**
 * Une demande de validation médicale telle que la carte la montre, document de la collection
 * "validations" : le patient et son médecin, l'état de la demande et le commentaire du médecin.
 */
data class PatientSummary(
    val validationId: String = "",
    val requestId: String = "",
    val patientUid: String = "",
    val patientName: String = "",
    val medecinUid: String = "",
    val doctorName: String = "",
    val status: PatientSummaryStatus = PatientSummaryStatus.PENDING,
    val notes: String = "",
    val createdAt: Long = 0L,
    val respondedAt: Long? = null,
    /** La question du patient et la réponse de l'assistant que le médecin valide. */
    val question: String = "",
    val reponse: String = "",
) {
    /** Clé de la carte dans une liste. */
    val value: String get() = validationId
}

/** État d'une demande de validation : champ « status » ("EN_ATTENTE", "VALIDEE", "REFUSEE"). */
enum class PatientSummaryStatus(val stored: String) {
    PENDING("EN_ATTENTE"),
    VALIDATED("VALIDEE"),
    REFUSED("REFUSEE");

    companion object {
        /** Un état absent ou inconnu compte comme en attente. */
        fun fromString(value: String?): PatientSummaryStatus =
            entries.firstOrNull { it.stored == value || it.name == value } ?: PENDING
    }
}
