// Stand-in for Jetpack Compose: LazyItemScope (androidx.compose.foundation.lazy.LazyItemScope) under its short name.
package androidx.compose.foundation.lazy

import androidx.compose.ui.Modifier

interface a_2 {
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = this then g0.r_2.Element("fillParentMaxWidth", fraction)
    fun Modifier.fillParentMaxSize(fraction: Float = 1f): Modifier = this then g0.r_2.Element("fillParentMaxSize", fraction)
    fun Modifier.animateItem(): Modifier = this

    companion object {
        /** The scope every item is composed in. */
        @JvmField val a: a_2 = object : a_2 {}
    }
}
