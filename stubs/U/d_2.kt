// Stand-in for Jetpack Compose: the runtime's static helpers under a short name: Updater.set,
// updateChangedFlags, LaunchedEffect and mutableStateOf as the decompiled callers call them.
package U

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffectImpl
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.cache
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
object d_2 {
    /** Updater.set: gives [value] to the node being composed through [block] when it changed. */
    @JvmStatic
    fun W(composer: Composer, block: Any?, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Function2<Any?, Any?, Unit>)
        }
    }

    /** The same, under the name some decompiled callers use. */
    @JvmStatic
    fun update(composer: Composer, block: Any?, value: Any?) = W(composer, block, value)

    /** The changed flags a recomposition passes on; this composition never skips, so as given. */
    @JvmStatic
    fun a0(flags: Int): Int = flags

    /** LaunchedEffect(key, block): runs [block] while the key stays, restarted when it changes. */
    @JvmStatic
    fun g(composer: Composer, block: Any?, key: Any?) {
        val task = block as suspend CoroutineScope.() -> Unit
        composer.cache(composer.changed(key)) { LaunchedEffectImpl(composer.applyCoroutineContext, task) }
    }

    /** mutableStateOf(value, policy). */
    @JvmStatic
    fun P(value: Any?, policy: Any?): X_2<Any?> = X_2(value, (policy ?: Q_2.f) as SnapshotMutationPolicy<Any?>)
}
