// Stand-in for Jetpack Compose: DrawScope and Stroke (androidx.compose.ui.graphics.drawscope) under
// the names some decompiled callers give them; a stroke's cap arrives as StrokeCap's Int value.
package drawing

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope

/** Stroke(width, cap = StrokeCap(cap), pathEffect). */
fun StrokeStyle(width: Float, cap: Int = 0, pathEffect: Any? = null): Stroke =
    Stroke(width, cap = StrokeCap(cap), pathEffect = pathEffect)
