package app.ui.screens

/** Ce que montre la liste des patients : les patients du médecin ou la recherche sur la plateforme. */
enum class PatientListMode {
    MY_PATIENTS,
    PLATFORM_SEARCH
}

/** Le même mode, sous le nom que lit l'en-tête de la recherche. */
typealias SearchMode = PatientListMode
