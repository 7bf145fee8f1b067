/*
 * Stores the given latitude and longitude in the data store through UpdateLocation.
 */
package app.viewmodel

import androidx.datastore.preferences.core.edit
import app.sync.UpdateLocation
import app.sync.getDataStore2

private suspend fun MainViewModel.locationUpdateCoroutine(lat: Double, lon: Double) {
    getDataStore2(preferencesRepository.context).edit(UpdateLocation(lat, lon))
}
