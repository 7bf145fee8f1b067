// Stand-in for Jetpack Compose (ui-text, Android): LayoutCompat's line lookup under its short name:
// c is the line of an offset; upstream, an offset at a line start belongs to the line before it.
package P0

import android.text.Layout

object t_2 {
    @JvmStatic
    fun c(layout: Layout, offset: Int, upstream: Boolean): Int {
        val line = layout.getLineForOffset(offset)
        if (!upstream || line == 0) return line
        return if (offset == layout.getLineStart(line) && layout.getLineEnd(line - 1) == offset) line - 1 else line
    }
}
