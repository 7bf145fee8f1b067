/*
 * Gets the device's current position once and turns it into coordinates plus a city and a street
 * line by reverse geocoding. fetchLocation checks permission, wraps the Play services task in a
 * suspending call, and returns null when permission is missing, the request fails or no fix is
 * available. Geocoding problems only leave the text fields empty.
 */
package app.sync

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location

import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

import kotlinx.coroutines.suspendCancellableCoroutine

import java.util.Locale

import kotlin.coroutines.resume

/**
 * Service de récupération localisation GPS + reverse geocoding.
 */
class LocationFetcher(private val context: Context) {

    /**
     * The getter obtains a new client on every access instead of caching one.
     */
    private val client: FusedLocationProviderClient
        get() = LocationServices.getFusedLocationProviderClient(context)

    /**
     * The lint suppression relies on the runtime permission check on the next line.
     */
    @Suppress("MissingPermission")
    suspend fun fetchLocation(): LocationResult? {
        if (!hasLocationPermission()) return null

        // Both a failed request and a successful task with no location resume with null.
        val location = suspendCancellableCoroutine<Location?> { continuation ->
            client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                .addOnSuccessListener { continuation.resume(it) }
                .addOnFailureListener { continuation.resume(null) }
        } ?: return null

        val lat = location.latitude
        val lng = location.longitude

        val (city, address) = try {
            val geocoder = Geocoder(context, Locale.getDefault())
            // getFromLocation blocks, so it runs on whatever dispatcher the caller uses.
            val addresses = geocoder.getFromLocation(lat, lng, 1)
            addresses?.firstOrNull()?.let { it ->
                val city = it.locality ?: it.subAdminArea ?: ""
                // For example, thoroughfare A, subLocality null and locality B give "A, B".
                // distinct drops a subLocality equal to the locality.
                val street = listOfNotNull(it.thoroughfare, it.subLocality, it.locality)
                    .distinct()
                    .joinToString(", ")
                city to street
            } ?: ("" to "")
        } catch (_: Exception) {
            "" to ""
        }

        return LocationResult(
            latitude = lat,
            longitude = lng,
            city = city,
            address = address
        )
    }

    fun hasLocationPermission(): Boolean {
        val fineLocation = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val coarseLocation = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        // Either grant passes the check.
        return fineLocation || coarseLocation
    }
}
