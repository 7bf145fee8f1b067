// Stand-in for Jetpack Compose: background and clickable (BackgroundKt, ClickableKt) under a short name.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** background(brush, shape), [mask] 4 for the default alpha. */
    @JvmStatic fun a(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, shape ?: RectangleShape)

    /** background(color, shape). */
    @JvmStatic fun b(modifier: Modifier, color: Long, shape: Shape?): Modifier =
        modifier.background(Color(color), shape ?: RectangleShape)

    /** clickable(enabled, onClickLabel, onClick); [mask] 1 leaves enabled at true. */
    @JvmStatic fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Any?, mask: Int): Modifier =
        modifier.clickable(enabled || mask and 1 != 0, onClickLabel) { call(onClick) }

    private fun call(function: Any?) {
        if (function is Function0<*>) function() else function?.javaClass?.getMethod("invoke")?.invoke(function)
    }
}
