// Stand-in for AndroidX DataStore's Preferences.Key under its short name (see
// androidx/datastore/preferences/core/Preferences.kt).
package G1

import androidx.datastore.preferences.core.Preferences

class e_2<T>(name: String) : Preferences.Key<T>(name)
