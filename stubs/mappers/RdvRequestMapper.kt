// Stand-in for Jetpack Compose's material icons: the getter of Icons.Default.CallEnd under the name
// some decompiled callers give it.
package mappers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallEnd

object RdvRequestMapper {
    @JvmStatic
    fun defaultIcon(): androidx.compose.ui.graphics.vector.ImageVector = Icons.Default.CallEnd
}
