package app.ui.colors

import app.ui.theme.Primary

/** La couleur de la marque (ARGB), celle de app.ui.theme. */
object BrandColors {
    @JvmField val main: Long = Primary.value.toLong()
}
