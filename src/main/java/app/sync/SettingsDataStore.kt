package app.sync

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The app's preferences store, the one of Context.dataStore (SettingsStoreKt): DataStore allows a
 * single active instance per file.
 */
fun getDataStore2(context: Context): DataStore<Preferences> = context.dataStore

@JvmName("dataStore2")
fun Context.getDataStore2(): DataStore<Preferences> = dataStore
