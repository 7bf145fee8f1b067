// Stand-in for Jetpack Compose: TextStyle (androidx.compose.ui.text.TextStyle) under its short name.
package O0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

data class J_2(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val textDecoration: TextDecoration? = null,
    val textAlign: TextAlign? = null,
    val lineHeight: TextUnit = TextUnit.Unspecified
) {
    fun merge(other: J_2?): J_2 = other ?: this

    /** The paragraph style (b) of a style built from a span part and one (MultiParagraphIntrinsics). */
    @JvmField var b: s_2 = s_2.Default

    /** The span part (a): the style itself. */
    val a: J_2 get() = this

    constructor(a: J_2, b: s_2) : this(
        a.color, a.fontSize, a.fontWeight, a.fontStyle, a.fontFamily, a.letterSpacing, a.textDecoration, a.textAlign, a.lineHeight
    ) {
        this.b = b
    }

    companion object {
        val Default = J_2()
    }
}
