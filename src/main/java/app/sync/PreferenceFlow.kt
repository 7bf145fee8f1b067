/*
 * Turns the DataStore preferences flow into a typed flow of one setting. Each Preferences snapshot
 * goes through read, which uses the index to pick the key and the default. The result is cast to
 * T, and repeated equal values are dropped, so collectors see only changes. The constructor's
 * index must match the T the caller expects.
 */
package app.sync

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Une préférence lue dans le flux du DataStore : l'index choisit la clé de PreferenceKeys et la
 * valeur par défaut (voir SettingsStore). Une valeur absente ou illisible donne la valeur par
 * défaut ; une valeur inchangée n'est pas réémise.
 */
class PreferenceFlow<T>(private val data: Flow<Preferences>, private val index: Int) : Flow<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        // The cast to T is erased at runtime, so an index that does not match T only fails where
        // the collector uses the value.
        data.map { read(it, index) as T }.distinctUntilChanged().collect(collector)
    }

    private companion object {
        /** Mode démo du médecin (index 20). */
        val DEMO_MODE_KEY = androidx.datastore.preferences.core.booleanPreferencesKey("medecin_demo_mode")

        /**
         * A missing key or a value that is not a String gives null instead of an exception.
         */
        fun string(prefs: Preferences, key: Preferences.Key<*>): String? = prefs.asMap()[key] as? String

        /**
         * The default covers both a missing key and a stored value of another type.
         */
        fun flag(prefs: Preferences, key: Preferences.Key<*>, default: Boolean): Boolean =
            prefs.asMap()[key] as? Boolean ?: default

        /**
         * The stored name must equal a constant's name exactly. A name that no constant has gives
         * the default.
         */
        inline fun <reified E : Enum<E>> enumOf(prefs: Preferences, key: Preferences.Key<*>, default: E): E =
            string(prefs, key)?.let { name -> enumValues<E>().firstOrNull { it.name == name } } ?: default

        /**
         * Indexes 0 to 19 map to fixed keys. Every other index, negative ones included, reads the
         * demo-mode flag.
         */
        fun read(prefs: Preferences, index: Int): Any? = when (index) {
            0 -> enumOf(prefs, PreferenceKeys.themeModeKey, ThemeMode.SYSTEM)
            1 -> enumOf(prefs, PreferenceKeys.languageKey, AppLanguage.FR)
            2 -> flag(prefs, PreferenceKeys.notificationsEnabledKey, true)
            3 -> flag(prefs, PreferenceKeys.medicationRemindersKey, true)
            4 -> flag(prefs, PreferenceKeys.measurementRemindersKey, true)
            5 -> flag(prefs, PreferenceKeys.appointmentRemindersKey, true)
            6 -> enumOf(prefs, PreferenceKeys.glucoseUnitKey, GlucoseUnit.MG_DL)
            7 -> enumOf(prefs, PreferenceKeys.measureTypeKey, MeasurementType.CAPILLARY)
            8 -> string(prefs, PreferenceKeys.glycemicTargetMinKey)?.toDoubleOrNull() ?: 70.0
            9 -> string(prefs, PreferenceKeys.glycemicTargetMaxKey)?.toDoubleOrNull() ?: 180.0
            10 -> {
                val version = string(prefs, PreferenceKeys.pendingUpdateVersionKey)
                val url = string(prefs, PreferenceKeys.pendingUpdateUrlKey)
                // A pending update needs both version and url. The changelog may be null, and
                // force defaults to false.
                if (version == null || url == null) null
                else PendingUpdate(version, url, string(prefs, PreferenceKeys.pendingUpdateChangelogKey),
                    flag(prefs, PreferenceKeys.pendingUpdateForceKey, false))
            }
            11 -> flag(prefs, PreferenceKeys.appLockEnabledKey, false)
            12 -> enumOf(prefs, PreferenceKeys.appLockMethodKey, AppLockMethod.NONE)
            13 -> string(prefs, PreferenceKeys.appLockCredentialKey)
            14 -> flag(prefs, PreferenceKeys.onboardingDashboardSeenKey, false)
            15 -> flag(prefs, PreferenceKeys.onboardingGlucoseSeenKey, false)
            16 -> flag(prefs, PreferenceKeys.onboardingRollySeenKey, false)
            17 -> flag(prefs, PreferenceKeys.onboardingMessagerieSeenKey, false)
            18 -> flag(prefs, PreferenceKeys.onboardingReportsSeenKey, false)
            // Only a Long is returned; an absent key or another type gives null.
            19 -> prefs.asMap()[PreferenceKeys.lastSyncAtKey] as? Long
            else -> flag(prefs, DEMO_MODE_KEY, false)
        }
    }
}
