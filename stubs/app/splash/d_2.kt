// Stand-in for Jetpack Compose (rememberSaveable's SaveableHolder) under its short name: the value
// remembered by rememberSaveable, with the inputs it was made for (e), the value (d), and its entry
// in the registry, so that the registry's save hands the current value over.
package app.splash

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

class d_2(
    @JvmField var saver: Saver<*, Any>,
    @JvmField var registry: SaveableStateRegistry?,
    @JvmField var key: String,
    @JvmField var d: Any?,
    @JvmField var e: Array<out Any?>,
) {
    private var entry: SaveableStateRegistry.Entry? = null
    val registered: Boolean get() = entry != null

    /** Registers the value under [key] again when the registry or the key changed. */
    fun register() {
        val registry = registry ?: return
        entry?.unregister()
        entry = registry.registerProvider(key) {
            val value = d ?: return@registerProvider null
            @Suppress("UNCHECKED_CAST")
            with(saver as Saver<Any, Any>) { registry.save(value) }
        }
    }
}
