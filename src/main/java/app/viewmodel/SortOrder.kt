package app.viewmodel

/**
 * Ordre de la liste des médecins : par note (le mieux noté d'abord) ou par distance (le plus
 * proche d'abord).
 */
enum class SortOrder {
    SCORE,
    DISTANCE
}
