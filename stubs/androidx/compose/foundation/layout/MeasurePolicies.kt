// Stand-in for Jetpack Compose (androidx.compose.foundation.layout): columnMeasurePolicy and
// rowMeasurePolicy as compiled (the composer and flags handed explicitly); the same as z.u_2.a and z.T_2.a.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer

fun columnMeasurePolicy(verticalArrangement: Any?, horizontalAlignment: Any?, composer: Composer?, changed: Int) =
    z.u_2.a(verticalArrangement, horizontalAlignment, composer, changed)

fun rowMeasurePolicy(horizontalArrangement: Any?, verticalAlignment: Any?, composer: Composer?, changed: Int) =
    z.T_2.a(horizontalArrangement, verticalAlignment, composer, changed)
