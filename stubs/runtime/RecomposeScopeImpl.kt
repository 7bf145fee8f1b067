// Stand-in for Jetpack Compose: a restart group's scope (RecomposeScopeImpl) as some decompiled
// callers use it: they give it the block that recomposes the group. This composition recomposes
// from its root, so the block is kept and not needed.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

class RecomposeScopeImpl : ScopeUpdateScope {
    @JvmField var block: Any? = null

    override fun updateScope(block: (Composer, Int) -> Unit) {
        this.block = block
    }
}
