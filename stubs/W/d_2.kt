// Stand-in for Jetpack Compose: MutableVector under its short name: add (b), isNotEmpty (m),
// removeAt (o) and the size (c).
package W

class d_2(content: Array<out Any?>) {
    private var items: Array<Any?> = arrayOf(*content)
    @JvmField var c: Int = 0

    fun b(element: Any?): Boolean {
        if (c == items.size) items = items.copyOf(c * 2 + 1)
        items[c++] = element
        return true
    }

    fun m(): Boolean = c != 0

    fun o(index: Int): Any? {
        val element = items[index]
        System.arraycopy(items, index + 1, items, index, c - index - 1)
        items[--c] = null
        return element
    }
}
