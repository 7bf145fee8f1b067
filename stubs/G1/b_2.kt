// Stand-in for AndroidX DataStore's MutablePreferences under its short name, with its set (e) and
// remove (d) as compiled (see androidx/datastore/preferences/core/Preferences.kt).
package G1

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class b_2 internal constructor(values: MutableMap<Preferences.Key<*>, Any>, frozen: Boolean = false) :
    MutablePreferences(values, frozen) {

    /** set(key, value); a null value removes the key. */
    fun e(key: Preferences.Key<*>, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        set(key as Preferences.Key<Any?>, value)
    }

    /** remove(key). */
    fun d(key: Preferences.Key<*>) {
        remove(key)
    }
}
