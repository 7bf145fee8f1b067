// Stand-in for Jetpack Compose (androidx.compose.ui.graphics.vector): the path DSL of an icon
// builder. Nothing is drawn, so the path commands are accepted and kept out.
@file:Suppress("unused", "UNUSED_PARAMETER")

package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.Brush

class PathBuilder {
    fun moveTo(x: Float, y: Float) {}
    fun moveToRelative(dx: Float, dy: Float) {}
    fun lineTo(x: Float, y: Float) {}
    fun lineToRelative(dx: Float, dy: Float) {}
    fun horizontalLineTo(x: Float) {}
    fun horizontalLineToRelative(dx: Float) {}
    fun verticalLineTo(y: Float) {}
    fun verticalLineToRelative(dy: Float) {}
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {}
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {}
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) {}
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {}
    fun arcToRelative(a: Float, b: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, dx1: Float, dy1: Float) {}
    fun close() {}
}

/**
 * The path and its fill and stroke are dropped; Compose's path adds them to the icon being built.
 */
inline fun ImageVector.Builder.path(
    fill: Brush? = null,
    fillAlpha: Float = 1f,
    stroke: Brush? = null,
    strokeAlpha: Float = 1f,
    strokeLineWidth: Float = 0f,
    pathBuilder: PathBuilder.() -> Unit
): ImageVector.Builder {
    PathBuilder().pathBuilder()
    return this
}
