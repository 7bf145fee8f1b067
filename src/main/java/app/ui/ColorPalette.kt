/*
 * Five Long fields read once from the theme Colors' values; primary and syncing hold the same
 * Primary value, and the two backgrounds take the dark and light variants.
 */
package app.ui

import app.ui.theme.BackgroundDark
import app.ui.theme.BackgroundLight
import app.ui.theme.Primary
import app.ui.theme.WarningColor

/** The chatbot screen's colours as ARGB values. */
object ColorPalette {
    @JvmField val primary: Long = Primary.value.toLong()
    @JvmField val syncing: Long = Primary.value.toLong()
    @JvmField val warning: Long = WarningColor.value.toLong()
    @JvmField val darkBackground: Long = BackgroundDark.value.toLong()
    @JvmField val lightBackground: Long = BackgroundLight.value.toLong()
}
