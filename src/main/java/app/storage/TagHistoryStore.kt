package app.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Entries recorded in preferences under their tag: each tag's key holds the set of its entries,
 * COUNT_KEY the number of stored entries and LAST_ENTRY_KEY the last one recorded. The edit lambda
 * of MeasureListBuilder records an entry and locks on the store while it moves or evicts one.
 */
class TagHistoryStore {
    /** The key of the tag whose set holds [entry], or null when no set holds it. */
    fun findTagKey(prefs: Preferences, entry: String): Preferences.Key<*>? =
        prefs.asMap().entries.firstOrNull { (_, value) -> value is Set<*> && entry in value }?.key

    /** Takes [entry] out of the set of the tag that holds it; nothing changes when none does. */
    @Suppress("UNCHECKED_CAST")
    fun removeEntry(prefs: MutablePreferences, entry: String) {
        val key = findTagKey(prefs, entry) as Preferences.Key<Set<String>>? ?: return
        prefs[key] = HashSet(prefs[key].orEmpty()).apply { remove(entry) }
    }

    companion object {
        @JvmField val LAST_ENTRY_KEY: Preferences.Key<String> = stringPreferencesKey("last_entry")
        @JvmField val COUNT_KEY: Preferences.Key<Long> = longPreferencesKey("entry_count")
    }
}
