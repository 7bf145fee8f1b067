package app.ui.screens

import androidx.compose.ui.Alignment

// Les morceaux de la carte « Vérification & correction » des valeurs d'un repas estimées par ROLLY.

/** La colonne de la carte, la ligne du titre et les lignes de champs. */
val Alignment.Companion.contentAlignment: Alignment.Horizontal get() = Start
val Alignment.Companion.headerAlignment: Alignment.Vertical get() = CenterVertically
val Alignment.Companion.fieldAlignment: Alignment.Vertical get() = Top

/** Les libellés des champs de la carte, dans l'ordre des lignes (ContentLambda les dessine). */
object SurfaceSingletons {
    @JvmField val titleField = ContentLambda(4)
    @JvmField val glycemiaField = ContentLambda(6)
    @JvmField val cityField = ContentLambda(7)
    @JvmField val addressField = ContentLambda(8)
    @JvmField val latitudeField = ContentLambda(9)
    @JvmField val longitudeField = ContentLambda(10)
    @JvmField val sugarField = ContentLambda(11)
    @JvmField val insulinField = ContentLambda(12)
}
