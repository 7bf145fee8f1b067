// Stand-in for Jetpack Compose: BoxScopeInstance under a short name (a), whose align(modifier,
// alignment) the decompiled layouts call as a.a.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object b_2 {
    @JvmField val a: BoxAlign = BoxAlign

    object BoxAlign {
        @JvmStatic fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }
    }
}
