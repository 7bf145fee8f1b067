// Stand-in for Jetpack Compose: Modifier.pointerInput(key, block) as compiled, under the name a
// decompiled caller uses. No pointer events come here: the modifier keeps the handler.
package input

import androidx.compose.ui.Modifier

object PointerInputs {
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, handler: Any?): Modifier = modifier then g0.r_2.Element("pointerInput", handler)
}
