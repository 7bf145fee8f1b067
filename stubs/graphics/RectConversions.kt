// Stand-in for Compose UI's geometry Rect to android.graphics.Rect conversion (RectHelper_android)
// under the name app.branerex.adapters uses.
package graphics

import app.geometry.Bounds

object RectConversions {
    fun toAndroidRect(bounds: Bounds): android.graphics.Rect = bounds.toAndroidRect()
}
