// Stand-in for Jetpack Compose (rememberSaveable's SideEffect) under its short name: once a
// composition is applied, the holder takes the current saver, registry, key, value and inputs.
package app.splash

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

class b_2(
    private val holder: d_2,
    private val saver: Saver<*, Any>,
    private val registry: SaveableStateRegistry?,
    private val key: String,
    private val value: Any?,
    private val inputs: Array<out Any?>,
) : () -> Unit {
    override fun invoke() {
        val reRegister = holder.registry !== registry || holder.key != key
        holder.saver = saver
        holder.registry = registry
        holder.key = key
        holder.d = value
        holder.e = inputs
        if (reRegister || !holder.registered) holder.register()
    }
}
