// Stand-in for Jetpack Compose (ui-text, Android): AndroidParagraphIntrinsics under its short name.
// Text is not measured (see the Compose stand-in), so both widths are 0 and fonts never go stale.
package W0

import O0.J_2
import O0.r_2

class c_2(
    @JvmField val text: String,
    @JvmField val style: J_2,
    @JvmField val spanStyles: List<*>,
    @JvmField val placeholders: List<*>,
    @JvmField val density: T0.d_2,
    @JvmField val fontFamilyResolver: a1.b_2,
) : r_2 {
    override fun a(): Float = 0f
    override fun b(): Boolean = false
    override fun c(): Float = 0f
}
