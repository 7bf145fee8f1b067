// Stand-in for Jetpack Compose: ScopeUpdateScope.updateScope as the settable property some
// decompiled callers write (scope?.updateBlock = { composer, _ -> ... }), with the composer under
// its app.state face.
package app.state

import androidx.compose.runtime.ScopeUpdateScope

var ScopeUpdateScope.updateBlock: (Composer, Int) -> Unit
    get() = { _, _ -> }
    set(block) = updateScope { composer, changed -> block(composer as Composer, changed) }
