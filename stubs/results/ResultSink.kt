// Stand-in for a value kept in a preferences DataStore: the key it is written under, and the value
// the holder keeps once the preferences hold it.
package results

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class ResultSink {
    var value: String? = null

    /** Keeps what [preferences] now hold under [valueKey] ([value] when they hold nothing). */
    fun storeValue(preferences: MutablePreferences, value: String) {
        this.value = preferences[valueKey] ?: value
    }

    companion object {
        @JvmField val valueKey = stringPreferencesKey("value")
    }
}
