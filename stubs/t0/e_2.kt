// Stand-in for Jetpack Compose: ImageVector.Builder (androidx.compose.ui.graphics.vector) as
// compiled, under its short name. Nothing is drawn: the built icon is its name (t0.f_2); the
// paths added are only kept.
package t0

class e_2(
    @JvmField val name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int
) {
    @JvmField val paths = ArrayList<List<*>>()

    /** build() */
    fun b(): f_2 = f_2.named(name)

    companion object {
        /** addPath(pathData, fill = ...) with the other arguments left to their defaults. */
        @JvmStatic
        fun a(builder: e_2, pathData: List<*>, fill: Any?) {
            builder.paths.add(pathData)
        }
    }
}
