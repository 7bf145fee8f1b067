// Stand-in for Jetpack Compose: holder of the composer's empty slot marker (U.l_2.a) under the
// readable names the decompiled callers use.
package app.state

object ComposerEmptyHolder {
    @JvmField val empty: ComposerEmpty = U.l_2.a
    @JvmField val EMPTY: ComposerEmpty = U.l_2.a
    @JvmField val INSTANCE: ComposerEmpty = U.l_2.a
}
