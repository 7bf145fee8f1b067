// Stand-in for AndroidX DataStore's preferencesDataStore delegate
// (androidx.datastore:datastore-preferences): one store per name, kept in a file under the app's
// files/datastore folder (as JSON here), read once and written again after every update.
package androidx.datastore.preferences

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Only the name is taken here; the library's corruptionHandler, produceMigrations and scope
 * parameters are absent.
 */
fun preferencesDataStore(name: String): ReadOnlyProperty<Context, DataStore<Preferences>> =
    ReadOnlyProperty { thisRef: Context, _: KProperty<*> -> PreferenceFileStore.forName(thisRef.applicationContext ?: thisRef, name) }

/** A DataStore of preferences kept in one file. */
internal class PreferenceFileStore(private val file: File) : DataStore<Preferences> {
    private val state = MutableStateFlow<Preferences?>(null)
    private val mutex = Mutex()

    override val data: Flow<Preferences>
        get() = state.onStart { load() }.filterNotNull()

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences = mutex.withLock {
        val current = load()
        val next = transform(current)
        if (next != current) {
            withContext(Dispatchers.IO) { write(next) }
            state.value = next
        }
        next
    }

    private suspend fun load(): Preferences {
        state.value?.let { return it }
        val read = withContext(Dispatchers.IO) { read() }
        synchronized(this) { if (state.value == null) state.value = read }
        return state.value!!
    }

    private fun read(): Preferences {
        if (!file.exists()) return emptyPreferences()
        val prefs = emptyPreferences().toMutablePreferences()
        try {
            val json = JSONObject(file.readText())
            for (name in json.keys()) {
                val entry = json.getJSONObject(name)
                val value: Any = when (entry.getString("t")) {
                    "s" -> entry.getString("v")
                    "b" -> entry.getBoolean("v")
                    "i" -> entry.getInt("v")
                    "l" -> entry.getLong("v")
                    "f" -> entry.getDouble("v").toFloat()
                    "d" -> entry.getDouble("v")
                    "ss" -> entry.getJSONArray("v").let { a -> (0 until a.length()).map { a.getString(it) }.toSet() }
                    else -> throw CorruptionException("Unknown type in ${file.name}: $name")
                }
                put(prefs, name, value)
            }
        } catch (e: org.json.JSONException) {
            throw CorruptionException("Unable to parse preferences ${file.name}", e)
        }
        return prefs.toPreferences()
    }

    private fun write(prefs: Preferences) {
        val json = JSONObject()
        for ((key, value) in prefs.asMap()) {
            val entry = JSONObject()
            when (value) {
                is String -> entry.put("t", "s").put("v", value)
                is Boolean -> entry.put("t", "b").put("v", value)
                is Int -> entry.put("t", "i").put("v", value)
                is Long -> entry.put("t", "l").put("v", value)
                is Float -> entry.put("t", "f").put("v", value.toDouble())
                is Double -> entry.put("t", "d").put("v", value)
                is Set<*> -> entry.put("t", "ss").put("v", JSONArray(value.map { it.toString() }))
                else -> throw IllegalStateException("Unsupported preference type: ${value.javaClass.name}")
            }
            json.put(key.name, entry)
        }
        file.parentFile?.mkdirs()
        val tmp = File(file.path + ".tmp")
        tmp.writeText(json.toString())
        // When the rename fails, this stub writes over the file directly, where the library throws
        // IOException.
        if (!tmp.renameTo(file)) {
            file.writeText(json.toString())
            tmp.delete()
        }
    }

    companion object {
        private val stores = HashMap<String, PreferenceFileStore>()

        @Suppress("UNCHECKED_CAST")
        private fun put(prefs: MutablePreferences, name: String, value: Any) {
            prefs[G1.e_2<Any>(name)] = value
        }

        fun forName(context: Context, name: String): PreferenceFileStore {
            // The library's .preferences_pb file name is kept, but the content is JSON text. A
            // protobuf file written by the library fails to parse and raises CorruptionException
            // in read.
            val file = File(File(context.filesDir, "datastore"), "$name.preferences_pb")
            return synchronized(stores) { stores.getOrPut(file.absolutePath) { PreferenceFileStore(file) } }
        }
    }
}
