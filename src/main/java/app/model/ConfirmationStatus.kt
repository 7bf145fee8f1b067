package app.model

/** État d'un partage de données entre un patient et un médecin (champ « status »). */
enum class ConfirmationStatus {
    PENDING,
    ACCEPTED,
    REFUSED,
    REVOKED;

    companion object {
        fun fromString(value: String?): ConfirmationStatus =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: PENDING
    }
}
