// Stand-in for androidx.core (WindowInsetsControllerCompat): the status bar's icon appearance,
// set through the window's insets controller.
package androidx.core.view

import android.view.View
import android.view.Window
import android.view.WindowInsetsController

class WindowInsetsControllerCompat(private val window: Window, private val view: View) {
    /** Dark status bar icons (for a light background) when true. */
    var isAppearanceLightStatusBars: Boolean
        get() = ((window.insetsController?.systemBarsAppearance ?: 0) and LIGHT) != 0
        set(value) { window.insetsController?.setSystemBarsAppearance(if (value) LIGHT else 0, LIGHT) }

    private companion object {
        const val LIGHT = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
    }
}
