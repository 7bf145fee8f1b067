// Stand-in for Jetpack Compose's text layout helpers (androidx.compose.ui.text.android) under the
// name the decompiled EllipsisMarginSpan gives them: how far an ellipsized line sticks out of the
// layout's box on each side, to shift the canvas back by.
package app.mapping

import android.graphics.Paint
import android.text.Layout

object PatientMapper {
    /** Positive shift when the line starts left of the box (0 when it starts inside it). */
    @JvmStatic
    fun leftPadding(layout: Layout, line: Int, paint: Paint): Float {
        val left = layout.getLineLeft(line)
        return if (left < 0f) -left else 0f
    }

    /** Negative shift when the line ends right of the box (0 when it ends inside it). */
    @JvmStatic
    fun rightPadding(layout: Layout, line: Int, paint: Paint): Float {
        val over = layout.getLineRight(line) - layout.width
        return if (over > 0f) -over else 0f
    }
}
