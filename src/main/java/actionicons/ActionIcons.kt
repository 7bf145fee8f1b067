/*
 * Hands out the Material filled CheckCircle vector through a static method.
 */
package actionicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

/** L'icône d'un rendez-vous confirmé. */
object ActionIcons {
    @JvmStatic
    fun checkCircle(): ImageVector = Icons.Filled.CheckCircle
}
