package app.sync

/**
 * Type de mesure de la glycémie (préférence « measure_type ») : lecteur capillaire ou capteur en
 * continu.
 */
enum class MeasurementType {
    CAPILLARY,
    CONTINUOUS
}
