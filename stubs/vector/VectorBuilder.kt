// Stand-in for Jetpack Compose: ImageVector.Builder (androidx.compose.ui.graphics.vector) under the
// name some decompiled callers give it, with the constructor and addPath they call. Nothing is
// drawn: the paths are kept, the icon built is its name.
@file:Suppress("unused", "UNUSED_PARAMETER")

package vector

class VectorBuilder(
    val name: String,
    val defaultWidth: Float,
    val defaultHeight: Float,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val tintColor: Long,
    val tintBlendMode: Int,
    val autoMirror: Boolean,
    defaults: Int
) {
    /** Each path added: its nodes and its fill. */
    val paths = ArrayList<Pair<List<*>, graphics.SolidBrush?>>()

    fun build(): Painter = Painter(name)

    companion object {
        /** Adds a path of [nodes] filled with [fill] (the builder's addPath with its defaults). */
        @JvmStatic
        fun addPath(builder: VectorBuilder, nodes: List<*>, fill: graphics.SolidBrush?): VectorBuilder {
            builder.paths.add(nodes to fill)
            return builder
        }
    }
}

/** Defaults of a vector path. */
object VectorDefaults {
    /** The fill rule of a path: 0 non-zero. */
    @JvmField val defaultFillType: Int = 0
    @JvmField val fillType: Int = defaultFillType
}
