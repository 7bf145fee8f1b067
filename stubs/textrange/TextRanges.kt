// Stand-in for Compose UI text's TextRange (a selection: start is its anchor, end its caret; a
// cursor when they are equal) under the names app.branerex.adapters uses.
package textrange

data class TextRange(val start: Int, val end: Int) {
    val min: Int get() = minOf(start, end)
    val max: Int get() = maxOf(start, end)
    val collapsed: Boolean get() = start == end
}

object TextRanges {
    fun isSame(a: TextRange, b: TextRange): Boolean = a == b
}
