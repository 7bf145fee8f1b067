// Stand-in for androidx.activity (activity): EdgeToEdgeImpl below API 28 under its short name:
// b sets the window up to draw behind the system bars with the given styles, a adjusts the
// display-cutout mode (nothing to do before API 28).
package b

import android.os.Build
import android.view.View
import android.view.Window

open class p_2 {

    open fun b(
        statusBarStyle: E_2,
        navigationBarStyle: E_2,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        @Suppress("DEPRECATION")
        run {
            var flags = view.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            flags = if (statusBarIsDark) flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            else flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            if (Build.VERSION.SDK_INT >= 26) {
                flags = if (navigationBarIsDark) flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                else flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            view.systemUiVisibility = flags
            window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
            window.navigationBarColor = navigationBarStyle.scrim(navigationBarIsDark)
        }
    }

    open fun a(window: Window) {}
}
