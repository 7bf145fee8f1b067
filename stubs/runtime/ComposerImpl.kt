// Stand-in for Jetpack Compose: the composer (ComposerImpl) under the name some decompiled
// callers use; U.p_2 is it.
package runtime

interface ComposerImpl : app.state.Composer {
    override fun endRestartGroup(): RecomposeScopeImpl?
}
