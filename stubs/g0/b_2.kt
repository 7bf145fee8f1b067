// Stand-in for Jetpack Compose: the alignments (Alignment.Companion) under a short name.
package g0

import androidx.compose.ui.Alignment

/**
 * Each constant here is a two-axis, horizontal and vertical alignment at once, unlike Compose,
 * where TopStart is only an Alignment and Top only an Alignment.Vertical.
 */
class b_2 private constructor(private val name: String) : Alignment, Alignment.Horizontal, Alignment.Vertical {
    override fun toString(): String = name

    companion object {
        @JvmField val a = b_2("TopStart")
        @JvmField val b = b_2("TopCenter")
        @JvmField val c = b_2("TopEnd")
        @JvmField val d = b_2("CenterStart")
        @JvmField val e = b_2("Center")
        @JvmField val f = b_2("CenterEnd")
        @JvmField val g = b_2("BottomStart")
        @JvmField val h = b_2("BottomCenter")
        @JvmField val i = b_2("BottomEnd")
        @JvmField val n = b_2("Top")
        @JvmField val o = b_2("CenterVertically")
        @JvmField val p = b_2("Bottom")
        @JvmField val q = b_2("Start")
        @JvmField val r = b_2("CenterHorizontally")
        @JvmField val s = b_2("End")
    }
}
