// Stand-in for Jetpack Compose: RoundedCornerShape(size.dp) under the name some decompiled callers
// use; the same as G.e_2.a.
package shape

object Shapes {
    @JvmStatic
    fun roundedCorner(size: Int) = G.e_2.a(size.toFloat())
}
