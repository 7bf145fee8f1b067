// Stand-in for Jetpack Compose (androidx.compose.ui): Composer.materialize, the same as g0.a_2.d.
package androidx.compose.ui

import androidx.compose.runtime.Composer

fun Composer.materialize(modifier: Modifier): Modifier = g0.a_2.d(this, modifier)
