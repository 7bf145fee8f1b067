/*
 * Maps each icon the screens ask for to an ImageVector, mostly taken straight from the Material
 * icon sets, so callers reach every icon through one object. Every accessor is @JvmStatic, so it
 * can also be called as a static method. The two brand vectors are built lazily on first access
 * and then reused.
 */
package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.CloudSync
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.material.icons.outlined.Badge
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Les icônes propres aux écrans : bouton d'ajout, carte de message vide, nom du repas, suppression. */
object AppIcons {
    /**
     * buttonIcon and addIcon both return Icons.Filled.Add, but they are separate accessors, so
     * changing one leaves the other as it is.
     */
    @JvmStatic
    fun buttonIcon(): ImageVector = Icons.Filled.Add

    @JvmStatic
    fun cardIcon(): ImageVector = Icons.Filled.Inbox

    @JvmStatic
    fun mealNameIcon(): ImageVector = Icons.Filled.Restaurant

    @JvmStatic
    fun deleteIcon(): ImageVector = Icons.Filled.Delete

    // Retour, agenda, ajout, synchronisation, information, photo
    @JvmStatic
    fun arrowBack(): ImageVector = Y3.b_2.n()

    @JvmStatic
    fun calendarIcon(): ImageVector = Icons.Filled.DateRange

    @JvmStatic
    fun addIcon(): ImageVector = Icons.Filled.Add

    @JvmStatic
    fun syncIcon(): ImageVector = Icons.Filled.CloudSync

    /**
     * infoIcon and badge come from the Outlined set while the rest come from Filled, so those two
     * look lighter next to the others.
     */
    @JvmStatic
    fun infoIcon(): ImageVector = Icons.Outlined.Info

    @JvmStatic
    fun photoIcon(): ImageVector = Icons.Filled.Image

    // La prévision sans mesures
    @JvmStatic
    fun placeholderIcon(): ImageVector = Icons.Filled.TrendingUp

    // Menu, invitation d'un proche, badge, export
    @JvmStatic
    fun more(): ImageVector = Icons.Filled.MoreVert

    @JvmStatic
    fun personAdd(): ImageVector = Icons.Filled.PersonAdd

    @JvmStatic
    fun badge(): ImageVector = Icons.Outlined.Badge

    @JvmStatic
    fun exportIcon(): ImageVector = Icons.Filled.FileDownload

    // Les marques de l'app (logo RenraLin et sa marque d'accent), construites une fois
    private val logoVector by lazy { ImageVector.Builder("RenraLin.Logo", 24.dp, 24.dp, 24f, 24f).build() }
    /**
     * Kotlin's default lazy is synchronized, so even on concurrent first calls each vector is
     * built only once. The 24x24 viewport matches the 24dp size, so one viewport unit is one dp.
     */
    private val accentVector by lazy { ImageVector.Builder("RenraLin.Accent", 24.dp, 24.dp, 24f, 24f).build() }

    /**
     * logo() and accent() return the same cached instance on every call and never rebuild it.
     */
    @JvmStatic
    fun logo(): ImageVector = logoVector

    @JvmStatic
    fun accent(): ImageVector = accentVector
}
