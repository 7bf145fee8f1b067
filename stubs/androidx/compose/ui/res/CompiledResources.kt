// Stand-in for Jetpack Compose (androidx.compose.ui.res): stringResource as compiled (the composer
// and flags handed explicitly); the same as y2.e_2.y.
package androidx.compose.ui.res

import androidx.compose.runtime.Composer

fun stringResource(id: Int, composer: Composer, changed: Int): String = y2.e_2.y(id, composer)
