// Stand-in for Jetpack Compose: the vector path nodes (androidx.compose.ui.graphics.vector.PathNode)
// under their short names, as the decompiled icon builders add them. Nothing is drawn: a node only
// keeps its numbers.
package t0

/** A path node and its arguments. */
open class PathNodeValue(@JvmField val args: List<Float>)

/** MoveTo */
class n_2(x: Float, y: Float) : PathNodeValue(listOf(x, y))

/** LineTo */
class m_2(x: Float, y: Float) : PathNodeValue(listOf(x, y))

/** RelativeLineTo */
class u_2(dx: Float, dy: Float) : PathNodeValue(listOf(dx, dy))

/** CurveTo */
class k_2(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) : PathNodeValue(listOf(x1, y1, x2, y2, x3, y3))

/** RelativeCurveTo */
class s_2(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) : PathNodeValue(listOf(dx1, dy1, dx2, dy2, dx3, dy3))

/** RelativeReflectiveCurveTo */
class x_2(dx1: Float, dy1: Float, dx2: Float, dy2: Float) : PathNodeValue(listOf(dx1, dy1, dx2, dy2))

/** VerticalTo */
class A_2(y: Float) : PathNodeValue(listOf(y))

/** RelativeVerticalTo */
class z_2(dy: Float) : PathNodeValue(listOf(dy))

/** Close: [c] is its one instance. */
class j_2 private constructor() : PathNodeValue(emptyList()) {
    companion object {
        @JvmField val c = j_2()
    }
}
