// Stand-in for Jetpack Compose: Modifier (androidx.compose.ui.Modifier) under its short name. A
// modifier is a list of elements; layout and drawing ones are kept and do nothing, the ones that
// act (a click, a toggle, a description) mark the node they are set on.
package g0

import androidx.compose.ui.node.LayoutNode

interface r_2 {
    /** This modifier's elements, outermost first. */
    val elements: List<r_2> get() = listOf(this)

    infix fun then(other: r_2): r_2 = when {
        other === Companion -> this
        this === Companion -> other
        else -> Chain(elements + other.elements)
    }

    fun <R> foldIn(initial: R, operation: (R, r_2) -> R): R = elements.fold(initial, operation)

    fun any(predicate: (r_2) -> Boolean): Boolean = elements.any(predicate)

    /** What the element does to the node it is set on (a click, a label); most do nothing. */
    fun applyTo(node: LayoutNode) {}

    /** A modifier element of a name and what it was given (size, padding, colour, ...). */
    open class Element(@JvmField val name: String, @JvmField val data: Any? = null) : r_2 {
        override fun toString(): String = if (data == null) name else "$name($data)"
    }

    class Chain internal constructor(override val elements: List<r_2>) : r_2 {
        override fun toString(): String = elements.joinToString(".")
    }

    /** The empty modifier (Modifier). */
    companion object : r_2 {
        /** The empty modifier, under the name some callers use. */
        val EMPTY: r_2 get() = this
        /** The companion's own instance (Modifier.Companion), under the names some callers use. */
        val INSTANCE: r_2 get() = this
        val instance: r_2 get() = this
        override val elements: List<r_2> get() = emptyList()
        override fun toString(): String = "Modifier"
    }

    /** then, under the name the compiled callers use. */
    fun k(other: r_2): r_2 = then(other)
}
