// Stand-in for Jetpack Compose (androidx.compose.ui.text.font): font weights, styles and families.
package androidx.compose.ui.text.font

typealias FontWeight = T0.l_2

@JvmInline
value class FontStyle(val value: Int) {
    companion object {
        val Normal = FontStyle(0)
        val Italic = FontStyle(1)
    }
}

/**
 * Here a family is only its name; in Compose, generic families resolve to platform typefaces.
 */
open class FontFamily internal constructor(private val name: String) {
    override fun toString(): String = name

    companion object {
        val Default = FontFamily("Default")
        val SansSerif = FontFamily("SansSerif")
        val Serif = FontFamily("Serif")
        val Monospace = FontFamily("Monospace")
        val Cursive = FontFamily("Cursive")
    }
}
