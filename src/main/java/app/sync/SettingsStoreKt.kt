/*
 * The single named preferences DataStore that SettingsStore reads and writes through Context.
 */
package app.sync

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore by preferencesDataStore(name = "renralin_settings")
