// Stand-in for androidx.activity (activity): EdgeToEdgeImpl for API 28 under its short name: content
// also goes into the display cutout on the short edges.
package b

import android.view.Window
import android.view.WindowManager

open class q_2 : p_2() {
    override fun a(window: Window) {
        val attributes = window.attributes
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        window.attributes = attributes
    }
}
