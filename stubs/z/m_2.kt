// Stand-in for Jetpack Compose: Arrangement (androidx.compose.foundation.layout.Arrangement)
// under its short name. Layout is not rebuilt: an arrangement is its name.
package z

import androidx.compose.ui.unit.Dp

object m_2 {
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical

    class Named internal constructor(private val name: String) : HorizontalOrVertical {
        override fun toString(): String = name
    }

    @JvmField val Start: Horizontal = Named("Start")
    @JvmField val End: Horizontal = Named("End")
    @JvmField val Top: Vertical = Named("Top")
    @JvmField val Bottom: Vertical = Named("Bottom")
    @JvmField val Center: HorizontalOrVertical = Named("Center")
    @JvmField val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")
    @JvmField val SpaceEvenly: HorizontalOrVertical = Named("SpaceEvenly")
    @JvmField val SpaceAround: HorizontalOrVertical = Named("SpaceAround")

    /** Start, Center and Top under the short names the decompiled callers use. */
    @JvmField val a: Horizontal = Start
    @JvmField val c: Vertical = Top
    @JvmField val e: HorizontalOrVertical = SpaceBetween
    @JvmField val f: HorizontalOrVertical = Center
    @JvmField val g: HorizontalOrVertical = SpaceEvenly

    fun spacedBy(space: Dp): HorizontalOrVertical = Named("spacedBy($space)")

    /** spacedBy of a size in dp as a plain number, as some decompiled callers give it. */
    fun spacedBy(space: Float): HorizontalOrVertical = spacedBy(Dp(space))

    /** The same arrangements, under the names some decompiled callers use. */
    @JvmField val start: Horizontal = Start
    @JvmField val top: Vertical = Top
    @JvmField val center: HorizontalOrVertical = Center
    @JvmField val spaceBetween: HorizontalOrVertical = SpaceBetween
    fun spacedBy(space: Dp, alignment: androidx.compose.ui.Alignment.Horizontal): Horizontal = Named("spacedBy($space)")
    fun spacedBy(space: Dp, alignment: androidx.compose.ui.Alignment.Vertical): Vertical = Named("spacedBy($space)")

    /** spacedBy(space.dp). */
    @JvmStatic
    fun g(space: Float): HorizontalOrVertical = spacedBy(Dp(space))

    @JvmStatic
    fun g(space: Int): HorizontalOrVertical = spacedBy(Dp(space.toFloat()))
}
