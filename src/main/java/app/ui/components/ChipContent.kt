/*
 * Draws a status chip's label as a function of (composer, changed), handing the text to Nodes.call
 * with the given composer.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Le libellé d'une pastille d'état, dans la couleur [color] de l'état. */
class ChipContent(private val label: String, private val color: Long, private val kind: Int) : (U.p_2, Int) -> Unit {
    /**
     * color is an ARGB Long turned into Color(color). The 10 dp by 4 dp padding and 12 sp size are
     * the same for every state.
     */
    override fun invoke(composer: U.p_2, changed: Int) =
        Nodes.call(@Composable { Text(label, Modifier.padding(horizontal = 10.dp, vertical = 4.dp), color = Color(color), fontSize = 12.sp) }, composer, null)
}
