// Stand-in for Jetpack Compose (androidx.compose.material3): Text and HorizontalDivider as compiled,
// the composer and flags handed explicitly (the same nodes as R.a3_2.b and HorizontalDivider).
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@JvmName("textCompiled")
fun Text(
    text: String?, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
    composer: Composer?, changed: Int, changed1: Int, default: Int
) = Nodes.text(composer, "Text", text, modifier)

/** The same, with the size as a TextUnit. */
@JvmName("textCompiledSized")
fun Text(
    text: String?, modifier: Modifier?, color: Color, fontSize: TextUnit, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
    softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
    composer: Composer?, changed: Int, changed1: Int, default: Int
) = Nodes.text(composer, "Text", text, modifier)

/** Bit 1 of [default] leaves the thickness at its default. */
@JvmName("horizontalDividerCompiled")
fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Color, composer: Composer, changed: Int, default: Int) =
    Nodes.call(@Composable {
        HorizontalDivider(modifier ?: Modifier, if (default and 2 != 0) 1.dp else Dp(thickness), color)
    }, composer, null)
