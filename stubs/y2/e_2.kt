// Stand-in for a class of helpers merged under one short name: Compose's stringResource (y) and
// the material icons its callers take from it. Other members of the merged class (preference
// keys) belong to other stand-ins.
package y2

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

object e_2 {
    /** stringResource(id) as compiled. */
    @JvmStatic
    fun y(id: Int, composer: Composer): String = composer.consume(AndroidCompositionLocals_androidKt.b).getString(id)

    @JvmStatic fun m(): t0.f_2 = t0.f_2.named("y2.e_2.m")
    @JvmStatic fun n(): t0.f_2 = t0.f_2.named("Filled.Call")
    @JvmStatic fun q(): t0.f_2 = t0.f_2.named("Filled.Pin")
    @JvmStatic fun r(): t0.f_2 = t0.f_2.named("Filled.PlayArrow")
    @JvmStatic fun s(): t0.f_2 = t0.f_2.named("y2.e_2.s")
    @JvmStatic fun t(): t0.f_2 = t0.f_2.named("Filled.Videocam")
}
