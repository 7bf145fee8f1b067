// Stand-in for Jetpack Compose: CompositionLocalMap under its short name: the composition
// locals in force where it was taken.
package U

import androidx.compose.runtime.CompositionLocal

class h0_2 internal constructor(private val values: Map<CompositionLocal<*>, Any?>) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: CompositionLocal<T>): T =
        if (values.containsKey(key)) values[key] as T else key.defaultFactory()
}
