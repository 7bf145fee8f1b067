// Stand-in for Jetpack Compose: material3's Text as compiled (R.a3_2.b), under the readable names
// the decompiled callers use.
package R

import androidx.compose.runtime.Composer

/**
 * Every function here passes its arguments on to a3_2.b, which in these stubs keeps only the text
 * and the modifier and drops colour, font size, weight, alignment, overflow, maxLines, style and
 * the rest; material3's Text applies each of them.
 */
object TextDisplay {
    @JvmStatic
    fun text(
        text: String?, modifier: g0.r_2?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: T0.l_2?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Z0.i?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: O0.J_2?,
        composer: Composer?, changed: Int, changed1: Int, default: Int
    ) = a3_2.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    @JvmStatic
    fun Text(
        text: String?, modifier: g0.r_2?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: T0.l_2?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Z0.i?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: O0.J_2?,
        composer: Composer?, changed: Int, changed1: Int, default: Int
    ) = a3_2.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    @JvmStatic
    fun render(
        text: String?, modifier: g0.r_2?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: T0.l_2?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Z0.i?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: O0.J_2?,
        composer: Composer?, changed: Int, changed1: Int, default: Int
    ) = a3_2.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    @JvmStatic
    fun show(
        text: String?, modifier: g0.r_2?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: T0.l_2?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Z0.i?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: O0.J_2?,
        composer: Composer?, changed: Int, changed1: Int, default: Int
    ) = a3_2.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}
