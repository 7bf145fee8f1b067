// Stand-in for Compose UI's focus node of an Android view hosted in a composition (AndroidViewHolder's
// focus group node) and the helpers around it (getEmbeddedView, getCurrentlyFocusedRect,
// containsDescendant), under the names app.branerex.adapters uses.
package interop

import android.graphics.Rect
import android.view.View
import app.branerex.adapters.HostView

/** The focus node of [view], hosted in [owner]; [lastFocusedChild] is where focus left it. */
class InteropFocusNode(val view: View, val owner: HostView?) {
    var lastFocusedChild: View? = null
}

object InteropViews {
    fun hostedView(node: InteropFocusNode): View = node.view

    /**
     * The focused bounds of [focusOwner] (in [hostView]'s coordinates) moved into [view]'s, or null
     * with nothing focused.
     */
    fun focusedRect(focusOwner: HostView, hostView: View, view: View): Rect? {
        val focused = focusOwner.focusedRect() ?: return null
        val hostOffset = IntArray(2)
        val viewOffset = IntArray(2)
        hostView.getLocationInWindow(hostOffset)
        view.getLocationInWindow(viewOffset)
        focused.offset(hostOffset[0] - viewOffset[0], hostOffset[1] - viewOffset[1])
        return focused
    }

    /** Whether [child] is [parent] or lies under it. */
    fun isAncestorOf(parent: View, child: View): Boolean {
        var current: Any? = child
        while (current != null) {
            if (current === parent) return true
            current = (current as? View)?.parent
        }
        return false
    }
}
