package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.ui.graphics.vector.ImageVector

/** L'icône de calendrier devant la date d'un rendez-vous. */
object CalendarIcons {
    @JvmStatic
    fun calendar(): ImageVector = Icons.Filled.DateRange
}
