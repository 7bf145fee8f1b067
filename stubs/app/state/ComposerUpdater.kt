// Stand-in for Jetpack Compose: the runtime's static helpers under the readable names the
// decompiled callers use (Updater.set, updateChangedFlags, LaunchedEffect, mutableStateOf); the
// same as U.d_2.
package app.state

import androidx.compose.runtime.Composer

object ComposerUpdater {
    @JvmStatic
    fun set(composer: Composer, block: Any?, value: Any?) = U.d_2.W(composer, block, value)

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = U.d_2.a0(flags)

    @JvmStatic
    fun withChangedFlags(flags: Int): Int = U.d_2.a0(flags)

    @JvmStatic
    fun launchedEffect(composer: Composer, block: Any?, key: Any?) = U.d_2.g(composer, block, key)

    @JvmStatic
    fun mutableStateOf(value: Any?, policy: Any?): U.X_2<Any?> = U.d_2.P(value, policy)
}
