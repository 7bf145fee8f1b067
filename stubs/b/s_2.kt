// Stand-in for androidx.activity (activity): EdgeToEdgeImpl for API 30 and up under its short name:
// the window stops fitting the system bars, and content goes into the cutout on every edge.
package b

import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager

open class s_2 : r_2() {
    override fun b(
        statusBarStyle: E_2,
        navigationBarStyle: E_2,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        super.b(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        window.setDecorFitsSystemWindows(false)
        val controller = window.insetsController ?: return
        val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        val lightNav = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        controller.setSystemBarsAppearance(if (statusBarIsDark) 0 else light, light)
        controller.setSystemBarsAppearance(if (navigationBarIsDark) 0 else lightNav, lightNav)
    }

    override fun a(window: Window) {
        val attributes = window.attributes
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        window.attributes = attributes
    }
}
