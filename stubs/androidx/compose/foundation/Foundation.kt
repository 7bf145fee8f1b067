// Stand-in for Jetpack Compose (androidx.compose.foundation): backgrounds, borders, clicks,
// scrolling, Canvas and Image. A click modifier makes its node tappable; Canvas draws nothing.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Emit
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

class BorderStroke(val width: Dp, val brush: Brush) {
    constructor(width: Dp, color: Color) : this(width, androidx.compose.ui.graphics.SolidColor(color))
}

/**
 * shape is ignored here; Compose clips the background to it.
 */
fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = this then g0.r_2.Element("background", color)
fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier =
    this then g0.r_2.Element("background", brush)
fun Modifier.border(border: BorderStroke, shape: Shape = RectangleShape): Modifier = this then g0.r_2.Element("border", border)
/**
 * Keeps only width; color and shape are dropped.
 */
fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = this then g0.r_2.Element("border", width)

/** A tap on the node this is set on runs [onClick]; [onClickLabel] names it. */
class Clickable(
    val enabled: Boolean,
    val onClickLabel: String?,
    val onClick: () -> Unit,
    val onLongClick: (() -> Unit)? = null
) : g0.r_2.Element("clickable") {
    override fun applyTo(node: LayoutNode) {
        node.onClick = onClick
        node.onLongClick = onLongClick
        node.enabled = enabled
        if (node.label == null) node.label = onClickLabel
    }
}

fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, role: Role? = null, onClick: () -> Unit): Modifier =
    this then Clickable(enabled, onClickLabel, onClick)

fun Modifier.clickable(
    interactionSource: Any?,
    indication: Any?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = this then Clickable(enabled, onClickLabel, onClick)

/**
 * onDoubleClick and onLongClickLabel are dropped, so a double tap does nothing here.
 */
fun Modifier.combinedClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onLongClickLabel: String? = null,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onClick: () -> Unit
): Modifier = this then Clickable(enabled, onClickLabel, onClick, onLongClick)

/** Marks what Compose calls experimental; here nothing requires opting in. */
annotation class ExperimentalFoundationApi

class ScrollState(initial: Int) {
    var value: Int = initial
        private set
    /**
     * Always 0 here; in Compose it is the farthest the content can scroll.
     */
    val maxValue: Int get() = 0
    /**
     * Jumps at once with no clamping; Compose animates and keeps the value within 0..maxValue.
     */
    suspend fun animateScrollTo(value: Int) { this.value = value }
    suspend fun scrollTo(value: Int) { this.value = value }
}

@Composable
fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }

fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true, reverseScrolling: Boolean = false): Modifier =
    this then g0.r_2.Element("verticalScroll")

/** Accepted and draws nothing: layout and drawing are not rebuilt. */
@Composable
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    Emit(LayoutNode("Canvas"), modifier)
}

@Composable
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: Any? = null
) {
    Emit(LayoutNode("Image").also { it.label = contentDescription }, modifier)
}

@Composable
fun Image(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: Any? = null
) {
    Emit(LayoutNode("Image").also { it.label = contentDescription ?: imageVector.name }, modifier)
}

@Composable
fun Image(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: Any? = null
) {
    Emit(LayoutNode("Image").also { it.label = contentDescription }, modifier)
}
