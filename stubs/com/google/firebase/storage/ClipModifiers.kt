// Stand-in for Jetpack Compose: Modifier.clipToBounds() as compiled, under the name a decompiled
// caller gives it (merged into this package). Nothing is drawn: the modifier keeps the clip.
package com.google.firebase.storage

import androidx.compose.ui.Modifier

object ClipModifiers {
    @JvmStatic
    fun clipToBounds(modifier: Modifier): Modifier = modifier then g0.r_2.Element("clipToBounds", true)
}
