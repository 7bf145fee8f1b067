// Stand-in for Jetpack Compose: the type of the composer's empty slot marker (Composer.Empty),
// under the readable name the decompiled callers use. The marker itself is U.l_2.a.
package app.state

abstract class ComposerEmpty {
    companion object {
        @JvmField val VALUE: ComposerEmpty = U.l_2.a
    }
}
