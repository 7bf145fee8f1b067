/*
 * Holds a coordinate pair together with its city and address text.
 */
package app.sync

data class GeoPoint(
    val latitude: Double,
    val longitude: Double,
    val ville: String,
    val adresse: String
)
