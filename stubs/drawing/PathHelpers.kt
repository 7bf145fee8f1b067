// Stand-in for Jetpack Compose: the path-building steps of material icons' generated code (a new
// path started at a point, and two commands in one call) under the names decompiled callers use.
package drawing

import paths.PathBuilder

object PathHelpers {
    /** A path that starts at ([x], [y]). */
    @JvmStatic
    fun startAt(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

    /** A path that starts at ([x], [y]) with a line to ([x2], [y2]). */
    @JvmStatic
    fun startWithLine(x: Float, y: Float, x2: Float, y2: Float): PathBuilder = startAt(x, y).lineTo(x2, y2)

    /** Closes [path], then a new subpath from ([x], [y]) with a line to ([x2], [y2]). */
    @JvmStatic
    fun closeThenLine(path: PathBuilder, x: Float, y: Float, x2: Float, y2: Float) = path.close().moveTo(x, y).lineTo(x2, y2)

    /** Moves to ([x], [y]), then [dx] across and [dy] down. */
    @JvmStatic
    fun moveThenStep(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) =
        path.moveTo(x, y).horizontalLineToRelative(dx).verticalLineToRelative(dy)

    /** A line to ([x], [y]), then [dx] across and [dy] down. */
    @JvmStatic
    fun lineThenStep(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) =
        path.lineTo(x, y).horizontalLineToRelative(dx).verticalLineToRelative(dy)
}
