/*
 * Draws a suggestion text with 12 dp padding, in the colour built from the Long by Color(Long).
 * invoke wraps that Text in a composable lambda and runs it through Nodes.call with the composer
 * it receives.
 */
package content

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp

/** Un texte dans la couleur [color], le contenu d'une suggestion du chatbot. */
class TextContent(private val text: String, private val color: Long, private val kind: Int) : (U.p_2, Int) -> Unit {
    override fun invoke(composer: U.p_2, changed: Int) =
        Nodes.call(@Composable { Text(text, Modifier.padding(12.dp), color = Color(color)) }, composer, null)
}
