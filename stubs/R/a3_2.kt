// Stand-in for Jetpack Compose: material3's Text under its short name, as compiled (the composer
// and flags last, colours and sizes as longs).
package R

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes

object a3_2 {
    @JvmStatic
    fun b(
        text: String?, modifier: g0.r_2?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: T0.l_2?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Z0.i?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: O0.J_2?,
        composer: Composer?, changed: Int, changed1: Int, default: Int
    ) = Nodes.text(composer, "Text", text, modifier)
}
