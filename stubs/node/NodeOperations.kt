// Stand-in for Jetpack Compose: ComposeUiNode's constructor and setters under the names some
// decompiled callers use; the same as F0.i.
package node

object NodeOperations {
    @JvmField val CONSTRUCTOR = F0.i.b
    @JvmField val SET_MODIFIER = F0.i.c
    @JvmField val SET_LOCALS = F0.i.e
    @JvmField val SET_MEASURE_POLICY = F0.i.f
    @JvmField val SET_KEY_HASH = F0.i.i
    @JvmField val nodeFactory = F0.i.b
    @JvmField val setModifier = F0.i.c
    @JvmField val setLocalMap = F0.i.e
    @JvmField val setMeasurePolicy = F0.i.f
    @JvmField val setKeyHash = F0.i.i
}
