// Stand-in for Jetpack Compose: the compiled step between two remembered values in their own groups
// (end the group, start the next, read its slot) under the name some decompiled callers use.
package groups

import app.state.Composer

object GroupSteps {
    @JvmStatic
    fun switchGroup(composer: Composer, isNode: Boolean, key: Int): Any? = nextRememberedValue(composer, isNode, key)

    /** Ends three open groups in turn; each flag tells whether that one is a node's. */
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        composer.end(first)
        composer.end(second)
        composer.end(third)
    }

    @JvmStatic
    fun nextRememberedValue(composer: Composer, isNode: Boolean, key: Int): Any? {
        composer.end(isNode)
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
