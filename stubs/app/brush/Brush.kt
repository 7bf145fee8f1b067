// Stand-in for Jetpack Compose: a text's foreground style (a colour or a brush with its alpha) under
// the name the decompiled callers in app.brush give it. Nothing is drawn.
package app.brush

import graphics.ColorValue

interface Brush {
    /** The brush, or null for a plain colour. */
    val value: ColorValue?

    /** The alpha the brush is drawn with. */
    val alpha: Float

    /** The plain colour (ARGB), or ColorPalette.NONE for a brush. */
    val key: Long
}
