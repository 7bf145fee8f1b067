package app.ui.screens

import androidx.compose.ui.Alignment

// Les morceaux de la carte « Vérification & correction » des valeurs d'un repas estimées par ROLLY.

/** La colonne de la carte, la ligne du titre et les lignes de champs. */
val Alignment.Companion.contentAlignment: Alignment.Horizontal get() = Start
val Alignment.Companion.headerAlignment: Alignment.Vertical get() = CenterVertically
val Alignment.Companion.fieldAlignment: Alignment.Vertical get() = Top

/** Le rappel d'un champ de la carte (sa nouvelle valeur), tel que MealFormFields le lui donne. */
typealias FieldCallback = functions.ValueCallback<String>

/**
 * Les libellés des champs de la carte, dans l'ordre des lignes : les lambdas que StyleKeys (styleKeyS à styleKeyZ,
 * fichier en attente) fait des ContentLambda, mêmes clés.
 */
object SurfaceSingletons {
    @JvmField val titleField = c0.a_2(ContentLambda.CARBS, false, -133677196)
    @JvmField val glycemiaField = c0.a_2(ContentLambda.PROTEIN, false, -1405895829)
    @JvmField val cityField = c0.a_2(ContentLambda.LIPIDS, false, 699253365)
    @JvmField val addressField = c0.a_2(ContentLambda.FIBRES, false, -572965268)
    @JvmField val latitudeField = c0.a_2(ContentLambda.CALORIES, false, 1532183926)
    @JvmField val longitudeField = c0.a_2(ContentLambda.GLYCEMIC_INDEX, false, 259965293)
    @JvmField val sugarField = c0.a_2(ContentLambda.BEFORE_MEAL, false, -1929852809)
    @JvmField val insulinField = c0.a_2(ContentLambda.AFTER_MEAL, false, 1092895854)
}
