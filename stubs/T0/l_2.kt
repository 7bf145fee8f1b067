// Stand-in for Jetpack Compose: FontWeight (androidx.compose.ui.text.font.FontWeight) under its short name.
package T0

class l_2(@JvmField val weight: Int) : Comparable<l_2> {
    override fun compareTo(other: l_2): Int = weight.compareTo(other.weight)
    override fun equals(other: Any?): Boolean = other is l_2 && other.weight == weight
    override fun hashCode(): Int = weight
    override fun toString(): String = "FontWeight($weight)"

    companion object {
        @JvmField val W100 = l_2(100)
        @JvmField val W200 = l_2(200)
        @JvmField val W300 = l_2(300)
        @JvmField val W400 = l_2(400)
        @JvmField val W500 = l_2(500)
        @JvmField val W600 = l_2(600)
        @JvmField val W700 = l_2(700)
        @JvmField val W800 = l_2(800)
        @JvmField val W900 = l_2(900)
        @JvmField val Thin = W100
        @JvmField val ExtraLight = W200
        @JvmField val Light = W300
        @JvmField val Normal = W400
        @JvmField val Medium = W500
        @JvmField val SemiBold = W600
        @JvmField val Bold = W700
        @JvmField val ExtraBold = W800
        @JvmField val Black = W900

        /** Medium, under the short name some callers use. */
        @JvmField val f = W500
        /** SemiBold, under the short name some callers use. */
        @JvmField val k = W600
        /** Bold, under the short name some callers use. */
        @JvmField val l = W700
    }
}
