// Stand-in for Jetpack Compose: the nodes of a vector path (androidx.compose.ui.graphics.vector
// PathNode) under the names some decompiled callers give them. Values only.
package vector

open class PathNode

data class MoveToNode(val x: Float, val y: Float) : PathNode()
data class LineToNode(val x: Float, val y: Float) : PathNode()
data class RelativeMoveToNode(val dx: Float, val dy: Float) : PathNode()
data class HorizontalToNode(val x: Float) : PathNode()
data class RelativeHorizontalToNode(val dx: Float) : PathNode()
data class VerticalToNode(val y: Float) : PathNode()
data class RelativeVerticalToNode(val dy: Float) : PathNode()
data class CurveToNode(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val x3: Float, val y3: Float) : PathNode()
data class RelativeCurveToNode(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float, val dx3: Float, val dy3: Float) : PathNode()
data class ReflectiveCurveToNode(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : PathNode()
data class RelativeReflectiveCurveToNode(val dx1: Float, val dy1: Float, val dx2: Float, val dy2: Float) : PathNode()

object PathNodes {
    /** Closes the path. */
    @JvmField val CLOSE: PathNode = object : PathNode() {
        override fun toString() = "Close"
    }
}
