// Stand-in for Jetpack Compose (androidx.compose.ui.node): the tree of what the screen shows.
// Layout, measuring and drawing are not rebuilt: a node keeps what a person would see or use.
package androidx.compose.ui.node

/**
 * One thing on the screen: a layout (Box, Column, Row, ...), a text, a field, a button, an icon, a
 * dialog. [text] is what it shows, [label] what it is called (a field's label, an icon's
 * description), [value] and [onValueChange] a field's text and its callback, [onClick] what a tap
 * does, [checked] a checkbox, switch or radio button, [onDismiss] what closes a dialog or menu. The composition rebuilds the tree on each
 * pass; a host reads it after the pass.
 */
class LayoutNode(@JvmField var kind: String = "Layout") : ComposeUiNode {
    @JvmField var text: String? = null
    @JvmField var label: String? = null
    @JvmField var value: String? = null
    @JvmField var onValueChange: ((String) -> Unit)? = null
    @JvmField var onClick: (() -> Unit)? = null
    @JvmField var onLongClick: (() -> Unit)? = null
    /** What closing it does (a dialog, a menu, a sheet, a snackbar): a host's back. */
    @JvmField var onDismiss: (() -> Unit)? = null
    @JvmField var checked: Boolean? = null
    @JvmField var enabled: Boolean = true
    @JvmField var modifier: Any? = null
    @JvmField var parent: LayoutNode? = null
    val children: MutableList<LayoutNode> = ArrayList()

    internal fun clearForPass() {
        children.clear()
    }

    fun add(child: LayoutNode) {
        child.parent = this
        children.add(child)
    }

    /** Every node under this one, this one first. */
    fun all(): List<LayoutNode> {
        val out = ArrayList<LayoutNode>()
        fun walk(n: LayoutNode) {
            out.add(n)
            n.children.forEach(::walk)
        }
        walk(this)
        return out
    }

    /** The texts and icon descriptions inside this node, in order (a button's label is its texts). */
    fun texts(): List<String> = all().mapNotNull { it.text ?: it.label }

    /** What a person would call this node: its label, its text or the texts inside it. */
    fun caption(): String = label ?: text ?: texts().joinToString(" ")

    /** The nodes a tap acts on whose caption contains [query] (ignoring case), innermost last. */
    fun clickable(query: String): List<LayoutNode> =
        all().filter { it.onClick != null && it.enabled && it.caption().contains(query, ignoreCase = true) }

    /** The fields whose label, placeholder or value contains [query] (ignoring case). */
    fun fields(query: String = ""): List<LayoutNode> =
        all().filter { it.onValueChange != null && it.caption().plus(" ").plus(it.value ?: "").contains(query, ignoreCase = true) }

    /** The tree as indented lines: kind, caption, value, state. */
    fun dump(): String {
        val sb = StringBuilder()
        fun line(n: LayoutNode, depth: Int) {
            val own = listOfNotNull(
                n.label?.let { "\"$it\"" },
                n.text?.let { "\"$it\"" },
                n.value?.let { "value=\"$it\"" },
                n.checked?.let { if (it) "[x]" else "[ ]" },
                if (n.onClick != null) "(tap)" else null,
                if (n.onDismiss != null) "(back)" else null,
                if (!n.enabled) "(disabled)" else null
            )
            // Plain layouts with nothing of their own are not printed; their children are.
            val shown = own.isNotEmpty() || n.kind != "Layout"
            if (shown) sb.append("  ".repeat(depth)).append(n.kind).append(' ').append(own.joinToString(" ")).append('\n')
            n.children.forEach { line(it, if (shown) depth + 1 else depth) }
        }
        line(this, 0)
        return sb.toString()
    }

    override fun toString(): String = "$kind(${caption()})"
}
