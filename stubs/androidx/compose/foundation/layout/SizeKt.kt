// Stand-in for Jetpack Compose: the size modifiers as compiled (SizeKt), sizes in dp as floats; the
// same as c_2.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object SizeKt {
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = c_2.c(modifier, fraction)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = c_2.o(modifier, width)
}
