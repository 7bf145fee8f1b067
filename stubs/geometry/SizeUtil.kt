// Stand-in for Jetpack Compose: Size (androidx.compose.ui.geometry) as some decompiled callers hold
// it, boxed (packedValue), with its width and height read from a size.
package geometry

import androidx.compose.ui.geometry.Size

class SizeUtil(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun width(size: Size): Float = size.width

        @JvmStatic
        fun height(size: Size): Float = size.height
    }
}
