// Stand-in for Jetpack Compose: the scope a lazy list's content declares its items in
// (LazyListScope's implementation) under its short name; N is item(content) as compiled.
package A

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

open class i : LazyListScope {
    /** An item: its key and its content (a lambda of the item scope, the composer and flags). */
    class Item(val key: Any?, val content: Any?)

    val items = ArrayList<Item>()

    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        items.add(Item(key, content))
    }

    override fun items(
        count: Int,
        key: ((index: Int) -> Any)?,
        contentType: (index: Int) -> Any?,
        itemContent: @Composable LazyItemScope.(index: Int) -> Unit
    ) {
        for (index in 0 until count) items.add(Item(key?.invoke(index), @Composable { scope: LazyItemScope -> scope.itemContent(index) }))
    }

    /**
     * items(count, key, contentType, itemContent) as compiled: itemContent takes the item scope, the
     * index, the composer and flags.
     */
    fun O(count: Int, key: ((Int) -> Any?)?, contentType: (Int) -> Any?, itemContent: Any?) {
        for (index in 0 until count) {
            val content = { scope: Any?, composer: Any?, _: Any? ->
                androidx.compose.ui.node.Nodes.call4(itemContent, composer as androidx.compose.runtime.Composer, scope, index)
            }
            items.add(Item(key?.invoke(index), content))
        }
    }

    companion object {
        /** item(content) with no key. */
        @JvmStatic
        fun N(scope: i, content: Any?) {
            scope.items.add(Item(null, content))
        }
    }
}
