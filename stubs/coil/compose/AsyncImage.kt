// Stand-in for Coil (coil-compose): an image loaded from its model (a URL), shown as an image node.
package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Emit
import androidx.compose.ui.node.LayoutNode

/** The image of [model]; the node's label is [contentDescription], its text the model. */
@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    Emit(LayoutNode("Image").also { it.label = contentDescription; it.text = model?.toString() }, modifier)
}
