/*
 * Tests a focus node by calling FocusSearch.search toward the stored direction's value, counting a
 * null result as true; both kind values take the same path.
 */
package app.branerex.adapters

import app.focus.Direction
import app.focus.FocusNode
import app.focus.FocusSearch
import kotlin.jvm.internal.Lambda

class FilterPredicate(
    val direction: Direction,
    val kind: Int,
) : Lambda<Boolean>(1), (Any?) -> Boolean {

    override fun invoke(node: Any?): Boolean {
        return when (kind) {
            0 -> FocusSearch.search(node as FocusNode, direction.value) ?: true
            else -> FocusSearch.search(node as FocusNode, direction.value) ?: true
        }
    }
}
