// Stand-in for the helpers the compiler merged into one short-named class: the starts and steps of
// icon paths (f6.e_2, the path builder) and a number set between two texts.
package B

import f6.e_2

object a_2 {
    /** A path starting at (x, y). */
    @JvmStatic
    fun e(x: Float, y: Float): e_2 = e_2(2).h(x, y)

    /** A path from (x1, y1) to (x2, y2). */
    @JvmStatic
    fun f(x1: Float, y1: Float, x2: Float, y2: Float): e_2 = e_2(2).h(x1, y1).f(x2, y2)

    /** prefix + value + suffix. */
    @JvmStatic
    fun h(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun wrap(value: Int, prefix: String, suffix: String): String = h(value, prefix, suffix)

    /** Move to (x, y), then a relative line (dx, dy). */
    @JvmStatic
    fun n(path: e_2, x: Float, y: Float, dx: Float, dy: Float) { path.h(x, y).g(dx, dy) }

    /** Line to (x, y), then line to (x2, y2). */
    @JvmStatic
    fun p(path: e_2, x: Float, y: Float, x2: Float, y2: Float) { path.f(x, y).f(x2, y2) }

    /** Line to (x, y), then line to (x2, y2). */
    @JvmStatic
    fun q(path: e_2, x: Float, y: Float, x2: Float, y2: Float) { path.f(x, y).f(x2, y2) }

    /** Line to (x, y), then a relative line (dx, dy). */
    @JvmStatic
    fun r(path: e_2, x: Float, y: Float, dx: Float, dy: Float) { path.f(x, y).g(dx, dy) }
}
