// Stand-in for a class of helpers merged under one short name: Compose's stringResource (y), the
// material icons its callers take from it, and DataStore's preference key factories (x, d, w).
package y2

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

object e_2 {
    /** stringResource(id) as compiled. */
    @JvmStatic
    fun y(id: Int, composer: Composer?): String = composer!!.consume(AndroidCompositionLocals_androidKt.b).getString(id)

    @JvmStatic fun m(): t0.f_2 = t0.f_2.named("y2.e_2.m")
    @JvmStatic fun n(): t0.f_2 = t0.f_2.named("Filled.Call")
    @JvmStatic fun q(): t0.f_2 = t0.f_2.named("Filled.Pin")
    @JvmStatic fun r(): t0.f_2 = t0.f_2.named("Filled.PlayArrow")
    @JvmStatic fun s(): t0.f_2 = t0.f_2.named("y2.e_2.s")
    @JvmStatic fun t(): t0.f_2 = t0.f_2.named("Filled.Videocam")

    // DataStore's key factories as compiled (see androidx/datastore/preferences/core).
    /** stringPreferencesKey(name). */
    @JvmStatic fun x(name: String): G1.e_2<String> = G1.e_2(name)

    /** booleanPreferencesKey(name). */
    @JvmStatic fun d(name: String): G1.e_2<Boolean> = G1.e_2(name)

    /** longPreferencesKey(name). */
    @JvmStatic fun w(name: String): G1.e_2<Long> = G1.e_2(name)
}
