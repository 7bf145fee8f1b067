// Stand-in for Jetpack Compose: PathBuilder (androidx.compose.ui.graphics.vector) under the name
// some decompiled callers give it: each command adds its node to [nodes].
@file:Suppress("unused", "UNUSED_PARAMETER")

package paths

import vector.CurveToNode
import vector.HorizontalToNode
import vector.LineToNode
import vector.MoveToNode
import vector.PathNode
import vector.PathNodes
import vector.RelativeCurveToNode
import vector.RelativeHorizontalToNode
import vector.RelativeMoveToNode
import vector.RelativeReflectiveCurveToNode
import vector.ReflectiveCurveToNode
import vector.RelativeVerticalToNode
import vector.VerticalToNode

/**
 * Records each path command as a node appended to nodes, in call order, and returns the builder
 * for chaining. The constructor's argument is ignored, and nothing is drawn or checked here.
 */
class PathBuilder(defaults: Int = 0) {
    @JvmField val nodes = ArrayList<PathNode>(32)

    fun moveTo(x: Float, y: Float) = apply { nodes.add(MoveToNode(x, y)) }
    fun horizontalLineTo(x: Float) = apply { nodes.add(HorizontalToNode(x)) }
    fun horizontalLineToRelative(dx: Float) = apply { nodes.add(RelativeHorizontalToNode(dx)) }
    fun verticalLineTo(y: Float) = apply { nodes.add(VerticalToNode(y)) }
    fun verticalLineToRelative(dy: Float) = apply { nodes.add(RelativeVerticalToNode(dy)) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = apply { nodes.add(CurveToNode(x1, y1, x2, y2, x3, y3)) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        apply { nodes.add(RelativeCurveToNode(dx1, dy1, dx2, dy2, dx3, dy3)) }
    fun moveToRelative(dx: Float, dy: Float) = apply { nodes.add(RelativeMoveToNode(dx, dy)) }
    fun lineTo(x: Float, y: Float) = apply { nodes.add(LineToNode(x, y)) }
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) = apply { nodes.add(ReflectiveCurveToNode(x1, y1, x2, y2)) }
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) =
        apply { nodes.add(RelativeReflectiveCurveToNode(dx1, dy1, dx2, dy2)) }
    fun close() = apply { nodes.add(PathNodes.CLOSE) }
}
