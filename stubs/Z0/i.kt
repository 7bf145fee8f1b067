// Stand-in for Jetpack Compose: TextAlign (androidx.compose.ui.text.style.TextAlign) under its short name.
package Z0

class i(@JvmField val value: Int) {
    override fun equals(other: Any?): Boolean = other is i && other.value == value
    override fun hashCode(): Int = value
    /**
     * Gives TextAlign(3), where Compose gives the name, Center.
     */
    override fun toString(): String = "TextAlign($value)"

    companion object {
        @JvmField val Left = i(1)
        @JvmField val Right = i(2)
        @JvmField val Center = i(3)
        @JvmField val Justify = i(4)
        @JvmField val Start = i(5)
        @JvmField val End = i(6)
    }
}
