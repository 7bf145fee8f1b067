// Stand-in for Compose UI's AndroidComposeView (the view hosting a composition) as the adapters in
// app.branerex.adapters name it: a ViewGroup and the members they call on it.
package app.branerex.adapters

import android.content.Context
import android.graphics.Rect
import android.view.ViewGroup

open class HostView(context: Context) : ViewGroup(context) {
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) getChildAt(i).layout(0, 0, r - l, b - t)
    }

    /** The focused descendant's bounds in this view's coordinates, or null with nothing focused. */
    fun focusedRect(): Rect? {
        val focused = findFocus() ?: return null
        val rect = Rect()
        focused.getDrawingRect(rect)
        offsetDescendantRectToMyCoords(focused, rect)
        return rect
    }

    /** Run once the changes of a composition are applied (endApplyChangesListeners). */
    val endApplyListeners = mutableListOf<() -> Any?>()

    /** The view keeps its composition's focus itself (its FocusOwner). */
    val focusOwner: HostView get() = this

    /** [focusedRect] as a geometry rect, or null with nothing focused. */
    fun focusRect(): app.geometry.Bounds? = focusedRect()?.let {
        app.geometry.Bounds(it.left.toFloat(), it.top.toFloat(), it.right.toFloat(), it.bottom.toFloat())
    }

    companion object {
        /** Moves focus into [host] in [direction], from [rect] when given: false when refused. */
        fun requestFocusFor(host: HostView, direction: app.focus.Direction, rect: app.geometry.Bounds?): Boolean =
            host.requestFocus(app.focus.Direction.toAndroidDirection(direction.value) ?: FOCUS_DOWN, rect?.toAndroidRect())
    }
}

/** AndroidComposeView as DispatchFunction names it. */
typealias ComposeHostView = HostView
