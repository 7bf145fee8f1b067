/*
 * Brush holding a colour value and alpha; its key is always ColorPalette.NONE.
 */
package app.brush

import graphics.ColorPalette
import graphics.ColorValue

data class BrushStyle(
    override val value: ColorValue,
    override val alpha: Float,
) : Brush {
    override val key: Long
        get() = ColorPalette.NONE
}
