// Stand-in for Jetpack Compose (ui-text): TextDirection under its short name, as an Int; a is its equality.
package Z0

object k_2 {
    @JvmStatic
    fun a(value: Int, other: Int): Boolean = value == other
}
