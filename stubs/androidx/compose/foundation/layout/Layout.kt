// Stand-in for Jetpack Compose (androidx.compose.foundation.layout): Box, Column, Row and Spacer
// put a node in the tree and compose their content inside it; sizes, paddings and arrangements
// are kept on the modifier and not laid out.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Emit
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp

typealias PaddingValues = z.N

fun PaddingValues(all: Dp): PaddingValues = z.O(all.value, all.value, all.value, all.value)
fun PaddingValues(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): PaddingValues =
    z.O(horizontal.value, vertical.value, horizontal.value, vertical.value)
fun PaddingValues(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): PaddingValues =
    z.O(start.value, top.value, end.value, bottom.value)

typealias Arrangement = z.m_2

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = this then g0.r_2.Element("align", alignment)
}

interface ColumnScope {
    /**
     * fill is dropped; only the weight is kept.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this then g0.r_2.Element("weight", weight)
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this then g0.r_2.Element("align", alignment)

    companion object {
        /** Modifier.weight(1f), as a column's child takes it under the short name z.w_2.b. */
        @JvmStatic fun b(): Modifier = Modifier then g0.r_2.Element("weight", 1f)
    }
}

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this then g0.r_2.Element("weight", weight)
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = this then g0.r_2.Element("align", alignment)
}

object BoxScopeInstance : BoxScope
object ColumnScopeInstance : ColumnScope

@Composable
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) {
    // contentAlignment is dropped, so children are not aligned.
    Emit(LayoutNode("Box"), modifier) { BoxScopeInstance.content() }
}

@Composable
fun Box(modifier: Modifier) {
    Emit(LayoutNode("Box"), modifier)
}

@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: z.m_2.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) {
    // verticalArrangement and horizontalAlignment are dropped, not kept on the modifier.
    Emit(LayoutNode("Column"), modifier) { ColumnScopeInstance.content() }
}

@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: z.m_2.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit
) {
    Emit(LayoutNode("Row"), modifier) { z.V_2.a.content() }
}

/**
 * Puts no node in the tree, so its size modifiers are lost; Compose lays out an empty box of that
 * size.
 */
@Composable
fun Spacer(modifier: Modifier) {}

fun Modifier.padding(all: Dp): Modifier = this then g0.r_2.Element("padding", all)
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier =
    this then g0.r_2.Element("padding", listOf(horizontal, vertical))
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier =
    this then g0.r_2.Element("padding", listOf(start, top, end, bottom))
fun Modifier.padding(paddingValues: PaddingValues): Modifier = this then g0.r_2.Element("padding", paddingValues)
fun Modifier.size(size: Dp): Modifier = this then g0.r_2.Element("size", size)
fun Modifier.size(width: Dp, height: Dp): Modifier = this then g0.r_2.Element("size", listOf(width, height))
fun Modifier.width(width: Dp): Modifier = this then g0.r_2.Element("width", width)
fun Modifier.height(height: Dp): Modifier = this then g0.r_2.Element("height", height)
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = this then g0.r_2.Element("widthIn", listOf(min, max))
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = this then g0.r_2.Element("heightIn", listOf(min, max))
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = this then g0.r_2.Element("fillMaxSize", fraction)
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = this then g0.r_2.Element("fillMaxWidth", fraction)
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = this then g0.r_2.Element("fillMaxHeight", fraction)
fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier = this then g0.r_2.Element("offset", listOf(x, y))
/**
 * Records the element with no inset value; Compose pads by the system bars' insets.
 */
fun Modifier.systemBarsPadding(): Modifier = this then g0.r_2.Element("systemBarsPadding")
