package app.model

/** Rôle d'un compte : stocké par son nom dans le champ "role" des documents "users". */
enum class UserRole {
    PATIENT,
    MEDECIN,
    ADMIN;

    companion object {
        /** Rôle écrit sous n'importe quelle casse ; un rôle absent ou inconnu compte comme patient. */
        fun fromString(value: String?): UserRole =
            entries.firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) } ?: PATIENT
    }
}
