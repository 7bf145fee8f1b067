// Stand-in for Jetpack Compose (androidx.compose.ui.text.style): alignment, overflow, decoration.
package androidx.compose.ui.text.style

typealias TextAlign = Z0.i

@JvmInline
value class TextOverflow(val value: Int) {
    companion object {
        val Clip = TextOverflow(1)
        val Ellipsis = TextOverflow(2)
        val Visible = TextOverflow(3)
    }
}

/**
 * This stub has no plus or combine, unlike Compose, so Underline and LineThrough can't be joined.
 */
class TextDecoration private constructor(val mask: Int) {
    companion object {
        val None = TextDecoration(0)
        val Underline = TextDecoration(1)
        val LineThrough = TextDecoration(2)
    }
}
