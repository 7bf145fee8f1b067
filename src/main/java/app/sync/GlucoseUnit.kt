package app.sync

/**
 * Unité d'affichage de la glycémie (préférence « glucose_unit ») ; les valeurs sont stockées en
 * mg/dL.
 */
enum class GlucoseUnit {
    MG_DL,
    MMOL_L
}
