// Stand-in for Jetpack Compose: PathBuilder (androidx.compose.ui.graphics.vector) under its short
// name: it keeps the path commands it is given in [a] (the nodes); nothing is drawn.
package f6

class e_2(capacity: Int) {
    @JvmField val a: ArrayList<Any> = ArrayList(capacity)

    private fun add(vararg command: Any): e_2 = apply { a.add(command.toList()) }

    /** close() */
    fun a(): e_2 = add("Z")
    /** curveTo */
    fun b(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): e_2 = add("C", x1, y1, x2, y2, x3, y3)
    /** curveToRelative */
    fun c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): e_2 = add("c", dx1, dy1, dx2, dy2, dx3, dy3)
    /** horizontalLineTo */
    fun d(x: Float): e_2 = add("H", x)
    /** horizontalLineToRelative */
    fun e(dx: Float): e_2 = add("h", dx)
    /** lineTo */
    fun f(x: Float, y: Float): e_2 = add("L", x, y)
    /** lineToRelative */
    fun g(dx: Float, dy: Float): e_2 = add("l", dx, dy)
    /** moveTo */
    fun h(x: Float, y: Float): e_2 = add("M", x, y)
    /** reflectiveCurveTo */
    fun j(x1: Float, y1: Float, x2: Float, y2: Float): e_2 = add("S", x1, y1, x2, y2)
    /** reflectiveCurveToRelative */
    fun k(dx1: Float, dy1: Float, dx2: Float, dy2: Float): e_2 = add("s", dx1, dy1, dx2, dy2)
    /** verticalLineTo */
    fun l(y: Float): e_2 = add("V", y)
    /** verticalLineToRelative */
    fun m(dy: Float): e_2 = add("v", dy)
}
