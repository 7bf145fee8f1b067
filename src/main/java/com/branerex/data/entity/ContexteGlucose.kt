package com.branerex.data.entity

/** When a glucose reading was taken. */
enum class ContexteGlucose(val displayName: String) {
    A_JEUN("À jeun"),
    AVANT_REPAS("Avant le repas"),
    APRES_REPAS("Après le repas"),
    COUCHER("Au coucher"),
    NUIT("Nuit"),
    AUTRE("Autre")
}
