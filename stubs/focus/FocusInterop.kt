// Stand-in for Compose UI's focus interop with Android views (FocusInteropUtils: the View.FOCUS_*
// direction of a focus direction, View.requestInteropFocus) and the focus-request outcome of a
// focus node's enter/exit rules, under the names app.branerex.adapters uses.
package focus

import android.graphics.Rect
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup

object FocusInterop {
    /** The View.FOCUS_* direction of a focus direction's value, or null (enter, exit and others). */
    fun toAndroidDirection(direction: Int): Int? = app.focus.Direction.toAndroidDirection(direction)

    /** Moves Android focus into [view] in [direction], from [rect] when given: false when refused. */
    fun requestInteropFocus(view: View, direction: Int?, rect: Rect?): Boolean = when {
        direction == null -> view.requestFocus()
        view !is ViewGroup -> view.requestFocus(direction, rect)
        view.isFocused -> true
        view.isFocusable && !view.hasFocus() -> view.requestFocus(direction, rect)
        rect != null -> FocusFinder.getInstance().findNextFocusFromRect(view, rect, direction)
            ?.requestFocus(direction, rect) ?: view.requestFocus(direction, rect)
        else -> {
            val focused = if (view.hasFocus()) view.findFocus() else null
            FocusFinder.getInstance().findNextFocus(view, focused, direction)
                ?.requestFocus(direction) ?: view.requestFocus(direction)
        }
    }
}

/** What a focus node's enter or exit rule made of a focus request: go on as usual, or stop it. */
enum class FocusRequestOutcome { DEFAULT, CANCEL }
