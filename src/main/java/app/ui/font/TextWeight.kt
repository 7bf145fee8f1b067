package app.ui.font

import androidx.compose.ui.text.font.FontWeight

/** Graisse des textes mis en avant. */
object TextWeight {
    @JvmField val strong: FontWeight = FontWeight.SemiBold
}
