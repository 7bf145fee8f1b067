package app.sync

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** Writes [value] under [key], a key PreferenceKeys declares without its value type. */
@Suppress("UNCHECKED_CAST")
private fun <T> MutablePreferences.put(key: Preferences.Key<*>, value: T) {
    this[key as Preferences.Key<T>] = value
}

/** Enregistre la langue choisie (dans une transaction DataStore edit). */
class ApplyLanguage(private val lang: AppLanguage) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs.put(PreferenceKeys.languageKey, lang.name)
    }
}

/** Enregistre le type de mesure choisi ; [unit], quand il est donné, l'unité de glycémie avec lui. */
class MeasurementsBlock(private val type: MeasurementType, private val unit: GlucoseUnit?) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs.put(PreferenceKeys.measureTypeKey, type.name)
        if (unit != null) prefs.put(PreferenceKeys.glucoseUnitKey, unit.name)
    }
}

/** Enregistre la dernière position connue du patient, latitude et longitude ensemble. */
class UpdateLocation(private val lat: Double, private val lon: Double) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[latitudeKey] = lat
        prefs[longitudeKey] = lon
    }

    companion object {
        @JvmField val latitudeKey = G1.e_2<Double>("location_latitude")
        @JvmField val longitudeKey = G1.e_2<Double>("location_longitude")
    }
}
