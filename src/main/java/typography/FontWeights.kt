package typography

import androidx.compose.ui.text.font.FontWeight

/** Graisse des textes mis en avant. */
object FontWeights {
    @JvmField val Emphasized: FontWeight = app.ui.font.TextWeight.strong
}
