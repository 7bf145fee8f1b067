// Stand-in for AndroidX DataStore's preferences (androidx.datastore:datastore-preferences-core):
// typed keys, read-only and mutable preferences, the key factories and edit. G1.e_2 and G1.b_2 are
// the short names of Preferences.Key and MutablePreferences; the factories and edit make those.
package androidx.datastore.preferences.core

import androidx.datastore.core.DataStore

/** A read-only map of typed keys to values. */
abstract class Preferences internal constructor() {

    /** A key of a value of type [T]; two keys with one name are the same key. */
    open class Key<T>(val name: String) {
        override fun equals(other: Any?): Boolean = other is Key<*> && other.name == name
        override fun hashCode(): Int = name.hashCode()
        override fun toString(): String = name
    }

    abstract operator fun <T> contains(key: Key<T>): Boolean

    abstract operator fun <T> get(key: Key<T>): T?

    abstract fun asMap(): Map<Key<*>, Any>

    fun toMutablePreferences(): MutablePreferences = G1.b_2(LinkedHashMap(asMap()))

    fun toPreferences(): Preferences = G1.b_2(LinkedHashMap(asMap()), frozen = true)
}

/** Preferences that can be changed inside [edit]. */
open class MutablePreferences internal constructor(
    internal val values: MutableMap<Preferences.Key<*>, Any>,
    private val frozen: Boolean = false,
) : Preferences() {

    override fun <T> contains(key: Key<T>): Boolean = values.containsKey(key)

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = when (val value = values[key]) {
        is Set<*> -> java.util.Collections.unmodifiableSet(value) as T
        else -> value as T?
    }

    override fun asMap(): Map<Key<*>, Any> = java.util.Collections.unmodifiableMap(LinkedHashMap(values))

    operator fun <T> set(key: Key<T>, value: T) {
        checkNotFrozen()
        when (value) {
            null -> values.remove(key)
            is Set<*> -> values[key] = java.util.Collections.unmodifiableSet(LinkedHashSet(value))
            else -> values[key] = value as Any
        }
    }

    fun <T> remove(key: Key<T>): T? {
        checkNotFrozen()
        @Suppress("UNCHECKED_CAST")
        return values.remove(key) as T?
    }

    fun clear() {
        checkNotFrozen()
        values.clear()
    }

    private fun checkNotFrozen() {
        check(!frozen) { "Do not mutate preferences once returned to DataStore." }
    }

    override fun equals(other: Any?): Boolean = other is MutablePreferences && other.values == values
    override fun hashCode(): Int = values.hashCode()
    override fun toString(): String = values.entries.joinToString(", ", "{", "}") { "${it.key.name} = ${it.value}" }
}

fun emptyPreferences(): Preferences = G1.b_2(LinkedHashMap(), frozen = true)

fun intPreferencesKey(name: String): Preferences.Key<Int> = G1.e_2(name)
fun longPreferencesKey(name: String): Preferences.Key<Long> = G1.e_2(name)
fun doublePreferencesKey(name: String): Preferences.Key<Double> = G1.e_2(name)
fun floatPreferencesKey(name: String): Preferences.Key<Float> = G1.e_2(name)
fun booleanPreferencesKey(name: String): Preferences.Key<Boolean> = G1.e_2(name)
fun stringPreferencesKey(name: String): Preferences.Key<String> = G1.e_2(name)
fun stringSetPreferencesKey(name: String): Preferences.Key<Set<String>> = G1.e_2(name)

/** Runs [transform] on a mutable copy of the stored preferences and stores the result atomically. */
suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
    updateData { current ->
        current.toMutablePreferences().also { transform(it) }.toPreferences()
    }
