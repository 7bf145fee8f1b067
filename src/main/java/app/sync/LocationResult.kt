package app.sync

/**
 * Position rendue par LocationFetcher : coordonnées et, si le géocodage a abouti, ville et adresse
 * (vides sinon).
 */
data class LocationResult(
    val latitude: Double,
    val longitude: Double,
    val city: String,
    val address: String
)
