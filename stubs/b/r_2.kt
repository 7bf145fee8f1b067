// Stand-in for androidx.activity (activity): EdgeToEdgeImpl for API 29 under its short name: bars are
// transparent and the system keeps the navigation bar readable (contrast enforced).
package b

import android.graphics.Color
import android.view.View
import android.view.Window

open class r_2 : q_2() {
    override fun b(
        statusBarStyle: E_2,
        navigationBarStyle: E_2,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        super.b(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        @Suppress("DEPRECATION")
        run {
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = true
    }
}
