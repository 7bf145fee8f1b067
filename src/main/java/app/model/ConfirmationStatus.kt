package app.model

/** État d'un partage de données entre un patient et un médecin (champ « status »). */
enum class ConfirmationStatus(val label: String) {
    PENDING("En attente"),
    ACCEPTED("Accepté"),
    REFUSED("Refusé"),
    REVOKED("Révoqué");

    companion object {
        fun fromString(value: String?): ConfirmationStatus =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: PENDING
    }
}
