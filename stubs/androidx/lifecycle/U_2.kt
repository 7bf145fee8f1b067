// Stand-in for androidx.lifecycle (lifecycle-viewmodel-savedstate): SavedStateHandle under its
// short name (SavedStateHandle is its Kotlin alias): the key-value state a view model is built with.
package androidx.lifecycle

import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class U_2 {
    private val regular = LinkedHashMap<String, Any?>()
    private val flows = LinkedHashMap<String, MutableStateFlow<Any?>>()

    constructor()

    constructor(initialState: Map<String, Any?>) {
        regular.putAll(initialState)
    }

    operator fun contains(key: String): Boolean = regular.containsKey(key)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String): T? = regular[key] as T?

    operator fun <T> set(key: String, value: T?) {
        regular[key] = value
        flows[key]?.value = value
    }

    /** set(key, value) under its short name, as the decompiled callers call it: value first. */
    fun c(value: Any?, key: String) = set(key, value)

    fun <T> remove(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        val latest = regular.remove(key) as T?
        flows.remove(key)
        return latest
    }

    fun keys(): Set<String> = regular.keys.toSet()

    /** A flow of the value under [key], starting from [initialValue] when there is none yet. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getStateFlow(key: String, initialValue: T): StateFlow<T> {
        val flow = flows.getOrPut(key) {
            if (!regular.containsKey(key)) regular[key] = initialValue
            MutableStateFlow(regular[key])
        }
        return flow.asStateFlow() as StateFlow<T>
    }

    companion object {
        /** A handle holding the values of [defaultState] (and [restoredState] over them). */
        @JvmStatic
        fun createHandle(restoredState: Bundle?, defaultState: Bundle?): U_2 {
            val values = LinkedHashMap<String, Any?>()
            for (bundle in listOfNotNull(defaultState, restoredState)) {
                for (key in bundle.keySet()) {
                    @Suppress("DEPRECATION")
                    values[key] = bundle.get(key)
                }
            }
            return U_2(values)
        }
    }
}
