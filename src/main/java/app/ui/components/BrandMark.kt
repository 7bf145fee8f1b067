package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import app.ui.colors.BrandColors
import app.ui.icons.AppIcons

/** La marque de l'app : le logo RenraLin à la taille demandée, à la couleur de la marque. */
object BrandMark {
    /**
     * Appel compilé : modificateur, taille (dp), [branded] (couleur de la marque plutôt que
     * [tint]), teinte (ARGB), composer, drapeaux, masque des défauts (bit 0 : modificateur,
     * bit 3 : teinte).
     */
    @JvmStatic
    fun mark(modifier: Modifier?, size: Float, branded: Boolean, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        Nodes.call(@Composable { Mark(modifier ?: Modifier, size, if (branded || (defaults and 8) != 0) Color(BrandColors.main) else Color(tint)) }, composer, null)

    @Composable
    private fun Mark(modifier: Modifier, size: Float, tint: Color) {
        Icon(AppIcons.logo(), contentDescription = "RenraLin", modifier = modifier.size(size.dp), tint = tint)
    }
}
