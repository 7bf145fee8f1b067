// Stand-in for Jetpack Compose: Size(width, height) (androidx.compose.ui.geometry) under the name
// some decompiled callers give it.
package sizing

import androidx.compose.ui.geometry.Size

object SizeBuilder {
    @JvmStatic
    fun size(width: Float, height: Float): Size = Size(width, height)
}
