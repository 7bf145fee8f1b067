// Stand-in for Jetpack Compose: the composer under the names the decompiled callers use, the
// readable ones and the short ones. U.p_2 is the one composer; this is its face to them.
package app.state

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

interface Composer : androidx.compose.runtime.Composer {
    /** Whether the group may be skipped: this composition never skips, it runs everything again. */
    fun canSkip(): Boolean = skipping
    fun isSkipping(): Boolean = skipping
    fun defaultsInvalid(): Boolean = defaultsInvalid
    fun currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
    fun currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
    val compositeKeyHash: Int get() = compoundKeyHash

    /** Ends the open group; [isNode] when it is a node's. */
    fun end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
    fun endGroup(isNode: Boolean) = end(isNode)

    fun changedBoolean(value: Boolean): Boolean = changed(value)
    fun changedInt(value: Int): Boolean = changed(value)
    fun changedLong(value: Long): Boolean = changed(value)
    fun changedFloat(value: Float): Boolean = changed(value)

    // The short names.
    fun C(): Boolean = skipping
    fun P() = skipToGroupEnd()
    fun V(key: Int) = startReplaceGroup(key)
    fun W(key: Int) = startReplaceableGroup(key)
    fun q(isNode: Boolean) = end(isNode)
    fun endReplaceableGroup(isNode: Boolean) = end(isNode)
    fun L(): Any? = rememberedValue()
    fun f0(value: Any?) = updateRememberedValue(value)
    fun g(value: Any?): Boolean = changed(value)
    fun i(value: Any?): Boolean = changedInstance(value)
    fun h(value: Boolean): Boolean = changed(value)
    fun e(value: Int): Boolean = changed(value)
    fun f(value: Long): Boolean = changed(value)
    fun d(value: Float): Boolean = changed(value)
    fun Z() = startReusableNode()
    fun m(factory: Any?) = createNode(factory as () -> Any?)
    fun i0() = useNode()
    fun n(): CompositionLocalMap = currentCompositionLocalMap
    fun <T> l(key: CompositionLocal<T>): T = consume(key)

    companion object {
        /** What rememberedValue gives for a slot not yet written (Composer.Empty). */
        val Empty: Any = U.l_2.a
    }
}
