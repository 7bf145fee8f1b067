package app.viewmodel

import app.sync.MeasurementType
import app.sync.MeasurementsBlock
import app.sync.getDataStore2
import z4.b_2

/**
 * Writes the given value to the app's preferences DataStore.
 *
 * @receiver MainViewModel root session coordinator.
 * @param type Value passed to the preferences update.
 */
internal suspend fun MainViewModel.loadProfile(type: MeasurementType) {
    // The type is passed through unchanged; the second argument is always null here.
    b_2.u(
        getDataStore2(preferencesRepository.context),
        MeasurementsBlock(type, null),
    )
}
