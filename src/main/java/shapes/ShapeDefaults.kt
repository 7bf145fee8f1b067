package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Les formes des cartes et des pastilles : coins arrondis de [radius] dp, cercle. */
object ShapeDefaults {
    @JvmStatic
    fun rounded(radius: Int): Shape = RoundedCornerShape(Dp(radius.toFloat()))

    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(Dp(radius))

    @JvmField
    val circle: Shape = CircleShape
}
